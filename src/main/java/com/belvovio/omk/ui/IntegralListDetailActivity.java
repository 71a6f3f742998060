/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. A header
 * showing the stored user's points total is inflated once. The shared page counter goes up on
 * load-more and back to 1 on refresh, and each change calls getIntegralList. Its callback creates
 * the adapter on the first successful response. After that it replaces the data for page 1 or
 * appends later pages until the server's totalPages is passed.
 */
package com.belvovio.omk.ui;

import android.graphics.Color;
import android.os.Bundle;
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

public class IntegralListDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.integral_list)
    RecyclerView integralList;
    /**
     * Stays null until the first successful response creates it; later responses reuse it.
     */
    private IntegralListAdapter integralListAdapter;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * Page to request next. It starts at 1, load-more increments it and refresh resets it.
     */
    private int page = 1;
    /**
     * Inflated with no parent and attached to the adapter as its header when the adapter is
     * created.
     */
    private View addHeaderView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list_detail);
        ButterKnife.bind(this);

        initToolBar(title, "积分明细", "");

        addHeaderView = LayoutInflater.from(this).inflate(R.layout.integral_header, null);
        TextView score = (TextView) addHeaderView.findViewById(R.id.score);

        // The total comes from the UserInfo stored in Hawk under "userInfo". Any exception, such
        // as no stored user, is swallowed, so the header keeps its layout text.
        try {
            UserInfo userInfo = Hawk.get("userInfo");
            // The total is shown bold, white and at size 29, followed by "积分" at size 11 on a new
            // line.
            Spans spannableBuilder =
                    Spans.builder().text(userInfo.getIntegral(), 29, Color.WHITE).style(TextStyle.BOLD)
                            .text("\n积分", 11, Color.WHITE).build();
            score.setText(spannableBuilder);
        } catch (Exception e) {

        }


        integralList.setLayoutManager(new LinearLayoutManager(this));
        integralList.addItemDecoration(new ItemDecorationDivider(this, 1, 1, ContextCompat.getColor(this, R.color.window_color)));
        getIntegralList(page);

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is incremented before the request is issued. finishLoadMore runs
                // right away, not when the response arrives.
                page++;
                getIntegralList(page);
                smartLayout.finishLoadMore();
            }

        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list and turn load-more back on.
                page = 1;
                getIntegralList(page);
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * The parameter shadows the page field, so the callback uses the page number this call was
     * made with.
     */
    private void getIntegralList(int page) {
        IHttpService.getInstance().getIntegraList(page, new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                JSONObject object = JSON.parseObject(response);
                int totalPages = object.getIntValue("totalPages");

                String status = object.getString("status");
                if (status.equals("success")) {
                    List<IntegralListVo> list = JSONArray.parseArray(object.getString("data"), IntegralListVo.class);
                    // The first successful response creates the adapter whatever its page number.
                    if (integralListAdapter == null) {
                        integralListAdapter = new IntegralListAdapter(R.layout.item_integral, list);
                        integralList.setAdapter(integralListAdapter);
                        integralListAdapter.addHeaderView(addHeaderView);
                    } else {
                        if (page == 1) {
                            integralListAdapter.setNewData(list);
                            smartLayout.setNoMoreData(false);
                        } else {
                            // For example, with totalPages 3, pages 2 and 3 are appended. The
                            // response for page 4 fails the check, so no-more-data is set and the
                            // list stays unchanged.
                            if (page <= totalPages) {
                                integralListAdapter.addData(list);
                            } else {
                                smartLayout.setNoMoreData(true);
                            }
                        }
                    }

                }
            }

            @Override
            public void requestError(String response) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1 && page == IntegralListDetailActivity.this.page) {
                    IntegralListDetailActivity.this.page--;
                }
                ToastUtils.show("网络连接失败");
            }
        });
    }

}
