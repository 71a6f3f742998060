/*
 * Shows the reviews of one item, named by the "appoint_id" extra, in a list inside a
 * pull-to-refresh layout. onCreate wires the list and both gestures, then loads page 1. Refresh
 * resets the page to 1 and load-more raises it, and both then call getList. getList's asynchronous
 * answer creates the adapter on the first success, replaces the rows for page 1, appends pages up
 * to totalPages and otherwise marks that there is no more data.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.CommentAdapter;
import com.belvovio.omk.bean.CommentsVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * An item's reviews (extra "appoint_id"), paged.
 */
public class CommentListActivity extends BaseActivity {

    private SmartRefreshLayout smartLayout;
    private RecyclerView list;
    private CommentAdapter adapter;
    private String appoint_id;
    /**
     * The 1-based page last requested, shared by both listeners. Load-more raises it before the
     * answer arrives, and only a refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        initToolBar(findViewById(R.id.title), "全部评价", "");
        appoint_id = getIntent().getStringExtra("appoint_id");
        smartLayout = findViewById(R.id.smart_layout);
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.window_color)));
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList(page);
                // Stops the spinner as soon as the request is sent, not when the answer arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList(page);
                refreshLayout.finishLoadMore();
            }
        });
        getList(page);
    }

    private void getList(final int current) {
        IHttpService.getInstance().getCommentList(current, appoint_id, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                JSONObject json = JSONObject.parseObject(result);
                // Any other status, like any requestError, leaves the list and the no-more-data
                // state unchanged.
                if ("success".equals(json.getString("status"))) {
                    List<CommentsVo> data = JSONArray.parseArray(json.getString("data"), CommentsVo.class);
                    // The first successful answer creates the adapter whatever the page, so the
                    // branches below apply only from the second answer on.
                    if (adapter == null) {
                        adapter = new CommentAdapter(R.layout.item_comment, data);
                        list.setAdapter(adapter);
                    } else if (current == 1) {
                        adapter.setNewData(data);
                        smartLayout.setNoMoreData(false);
                    } else if (current <= json.getIntValue("totalPages")) {
                        adapter.addData(data);
                    } else {
                        smartLayout.setNoMoreData(true);
                    }
                }
            }

            @Override
            public void requestError(String error) {
            }
        });
    }
}
