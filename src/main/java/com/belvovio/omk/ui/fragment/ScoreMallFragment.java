/*
 * Shows a two-column staggered grid of points-mall goods for one type, fetched page by page
 * through IHttpService.getScoreMall. Every time the fragment becomes visible, it reads the "type"
 * argument and reloads page 1. Pull-to-refresh also starts again at page 1, and load-more asks for
 * the next page. The listeners and getData share the page field, which getData's error handler
 * lowers after a failed load-more. The adapter is built from the first successful answer, and
 * later answers replace or extend its data.
 */
package com.belvovio.omk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.ScoreGoodAdapter;
import com.belvovio.omk.bean.ScoreGoodsVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.GridSpacingItemDecoration;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class ScoreMallFragment extends BaseFragment {
    private String type;
    /**
     * Next page to request; it stays 0 until onSupportVisible sets it to 1.
     */
    private int page;
    private ScoreGoodAdapter scoreGoodAdapter;
    @BindView(R.id.score_list)
    RecyclerView scoreList;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    /**
     * Keeps the spacing decoration from being added twice when the reused rootView goes through
     * onViewCreated again; as an instance field, it resets only with a new fragment instance.
     */
    boolean isFirstAdd = true;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, and binding is repeated each time
        // so the fields are set again after onDestroyView cleared them.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_score_mall, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scoreList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (isFirstAdd) {
            scoreList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(10), true));
            isFirstAdd = false;
        }


        // Both listeners close their spinner right after the request is sent, not when the answer
        // arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(page, type);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData(page, type);
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // getArguments must not be null; page 1 is loaded on every visit and replaces the
        // adapter's data once the adapter exists.
        type = getArguments().getString("type");
        page = 1;
        getData(page, type);
    }

    private void getData(final int page, String type) {
        // The second argument is the fixed string "56" on every request.
        IHttpService.getInstance().getScoreMall(page, "56", type, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                // An answer that arrives after the view was destroyed and unbound is dropped.
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(result);
                // A missing totalPages, as on an error answer, reads as 0.
                int pages = jsonObject.getIntValue("totalPages");
                if (jsonObject.getString("status").equals("success")) {
                    List<ScoreGoodsVo> goodlist = JSONArray.parseArray(jsonObject.getString("data"), ScoreGoodsVo.class);
                    // The first successful answer creates the adapter, whatever page it was for.
                    if (scoreGoodAdapter == null) {

                        scoreGoodAdapter = new ScoreGoodAdapter(R.layout.item_score_mall, goodlist);
                        scoreList.setAdapter(scoreGoodAdapter);
                    } else {
                        // Example with totalPages 2: page 1 replaces the data, page 2 is appended,
                        // and page 3 is dropped without changing the list or the page field.
                        if (page == 1) {
                            scoreGoodAdapter.setNewData(goodlist);
                        } else if (page <= pages) {
                            scoreGoodAdapter.addData(goodlist);
                        }
                    }
                }
            }

            @Override
            public void requestError(String errorMsg) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1 && page == ScoreMallFragment.this.page) {
                    ScoreMallFragment.this.page--;
                }
                ToastUtils.show("网络连接失败");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
