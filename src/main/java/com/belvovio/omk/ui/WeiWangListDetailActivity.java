/*
 * Shows the user's prestige value in a list header above a paged list fetched with getWeiwangList
 * and drawn by IntegralListAdapter. onCreate builds the header from the cached UserInfo, requests
 * the first page, and wires pull-to-refresh and load-more to getIntegralList. Both listeners share
 * the page field: refresh resets it to 1, and load-more increments it before requesting. Each
 * response is applied according to whether the adapter exists yet and which page it was for.
 */
package com.belvovio.omk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.IntegralListAdapter;
import com.belvovio.omk.bean.IntegralListVo;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zrq.spanbuilder.Spans;
import com.zrq.spanbuilder.TextStyle;

import java.util.List;

public class WeiWangListDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.integral_list)
    RecyclerView integralList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private View addHeaderView;

    private IntegralListAdapter integralListAdapter;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list_detail);
        ButterKnife.bind(this);

        initToolBar(title, "我的威望", "");

        // Inflated without a parent so it can be handed to the adapter as a header once the first
        // successful response creates the adapter.
        addHeaderView = LayoutInflater.from(this).inflate(R.layout.weiwang_header, null);
        TextView tv = addHeaderView.findViewById(R.id.score);
        // Requires a UserInfo stored under "userInfo" beforehand; if there is none, the next call
        // fails on null.
        UserInfo userInfo = Hawk.get("userInfo");
        // Two spans in one TextView: the prestige value at size 29 in bold, then a newline and a
        // size 11 label, both white.
        tv.setText(Spans.builder()
                .text(userInfo.getPrestige(), 29, Color.WHITE).style(TextStyle.BOLD)
                .text("\n威望", 11, Color.WHITE)
                .build());

        integralList.setLayoutManager(new LinearLayoutManager(this));
        integralList.addItemDecoration(new ItemDecorationDivider(this, 1, 1, ContextCompat.getColor(this, R.color.window_color)));
        getIntegralList(page);

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getIntegralList(page);
                // Ends the loading indicator right after the request is sent, not when its
                // response is applied.
                smartLayout.finishLoadMore();
            }
        });

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getIntegralList(page);
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Current 1-based page; reset to 1 on refresh and incremented on each load-more.
     */
    private int page = 1;

    /**
     * The parameter shadows the field, so the callback compares against the page this request
     * asked for, even if the field changes first.
     */
    private void getIntegralList(int page) {
        IHttpService.getInstance().getWeiwangList(page, new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                // Read before the status check; a response without totalPages reads as 0.
                int totalPages = jsonObject.getIntValue("totalPages");
                if (jsonObject.getString("status").equals("success")) {
                    List<IntegralListVo> integralListVos = JSONArray.parseArray(jsonObject.getString("data"), IntegralListVo.class);
                    // The first successful response always creates the adapter and attaches the
                    // header, whatever its page. After that, page 1 replaces the data and
                    // re-enables load-more, a page within totalPages is appended, and a later page
                    // is dropped while load-more is turned off. With totalPages 3, page 2 appends
                    // and page 4 only sets no-more-data.
                    if (integralListAdapter == null) {
                        integralListAdapter = new IntegralListAdapter(R.layout.item_integral, integralListVos);
                        integralList.setAdapter(integralListAdapter);
                        integralListAdapter.addHeaderView(addHeaderView);
                    } else if (page == 1) {
                        integralListAdapter.setNewData(integralListVos);
                        smartLayout.setNoMoreData(false);
                    } else if (page <= totalPages) {
                        integralListAdapter.addData(integralListVos);
                    } else {
                        smartLayout.setNoMoreData(true);
                    }
                }
            }


            // On failure the list stays as it was and the page field moves back, so the next
            // load-more asks for the same page again.
            @Override
            public void requestError(String error) {
                if (page > 1 && page == WeiWangListDetailActivity.this.page) {
                    WeiWangListDetailActivity.this.page--;
                }
                ToastUtils.show("网络连接失败");
            }
        });
    }
}
