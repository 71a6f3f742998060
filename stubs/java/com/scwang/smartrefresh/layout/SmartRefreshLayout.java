// Stand-in for com.scwang.smartrefresh's SmartRefreshLayout (library not served by any registry).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Built on SwipeRefreshLayout, so a refresh shows that class's spinner and loading more shows no
 * footer at all, unlike SmartRefreshLayout, which draws its own header and footer views. Scrolling
 * starts a load-more only in the first RecyclerView found when the layout is attached, and only
 * once that list can't scroll further down.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView hooked;
    private boolean noMoreData, loading, enableLoadMore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView rv = findRecycler(this);
        if (rv == null || rv == hooked) return;
        hooked = rv;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView v, int dx, int dy) {
                if (!v.canScrollVertically(1) && v.canScrollVertically(-1) && v == hooked) autoLoadMore();
            }
        });
    }

    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = findRecycler(((ViewGroup) v).getChildAt(i));
                if (rv != null) return rv;
            }
        }
        return null;
    }

    public boolean autoLoadMore() {
        if (loadMoreListener == null || loading || noMoreData || !enableLoadMore) return false;
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public boolean autoRefresh() {
        setRefreshing(true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
