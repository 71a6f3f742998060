/*
 * Shows the account's transaction history as a paged list, with a header that shows the balance
 * stored in Hawk, and switches the title bar between two looks as the list scrolls. onCreate
 * inflates the header, fills in the balance and loads page 1. The refresh and load-more listeners
 * move the shared page counter and call getIntegralList. That method builds the adapter on the
 * first success and adds the header once, then replaces rows for page 1, appends rows up to
 * totalPages, or sets the no-more-data state. A failed load-more rolls the counter back.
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

import java.util.List;

public class AmountListActivity extends BaseActivity {

    @BindView(R.id.amount_list)
    RecyclerView amountList;

    private int page = 1;

    private IntegralListAdapter integralListAdapter;

    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.title)
    TitleBar title;


    /**
     * Inflated once in onCreate and attached only when the adapter is created.
     */
    private View addHeaderView;

    /**
     * Running sum of the vertical scroll deltas. Downward scrolls add and upward scrolls subtract,
     * so the sum tracks the offset from the top.
     */
    private int mDistanceY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amount);
        ButterKnife.bind(this);
        initToolBar(title, "账户明细", "");

        // Inflated with no parent so it can be added later as an adapter header.
        addHeaderView = LayoutInflater.from(this).inflate(R.layout.amount_header, null);

        TextView amount = addHeaderView.findViewById(R.id.amount);

        // Reads the "userInfo" entry from Hawk. The balance shown is whatever was stored there;
        // this screen does not reload it.
        amount.setText(Hawk.<UserInfo>get("userInfo").getMoney());

        amountList.setLayoutManager(new LinearLayoutManager(this));

        amountList.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.window_color)));

        getIntegralList(page);

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raises the shared counter before the request, e.g. from 1 to 2.
                ++page;
                getIntegralList(page);
                // Stops the load-more animation at once, before the reply arrives.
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

        amountList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, scrolling down 150 and then 80 gives 230, which passes 200 and
                // turns the bar opaque. Scrolling back up 40 gives 190 and turns it transparent
                // again.
                mDistanceY += dy;

                // Transparent title bar near the top, opaque white once scrolled past 200px
                if (mDistanceY <= 200) {

                    // Colour 0 is fully transparent, so the header shows through; the white back
                    // icon and white title keep them readable on it.
                    title.setBackgroundColor(0);
                    title.setLeftIcon(R.mipmap.bar_icon_back_white);
                    title.setTitleColor(ContextCompat.getColor(AmountListActivity.this, R.color.white));

                } else {

                    // On the opaque white background, the black icon and dark title colour keep
                    // the bar readable.
                    title.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                    title.setLeftIcon(R.mipmap.bar_icon_back_black);
                    title.setTitleColor(ContextCompat.getColor(AmountListActivity.this, R.color.home_text_color));
                }
            }
        });
    }

    private void getIntegralList(final int page) {

        IHttpService.getInstance().getAmount(page, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {

                JSONObject jsonObject = JSON.parseObject(result);

                // getIntValue gives 0 when totalPages is absent. Every page after 1 then falls to
                // the no-more-data branch.
                int totalPages = jsonObject.getIntValue("totalPages");

                if (jsonObject.getString("status").equals("success")) {

                    List<IntegralListVo> integralListVoList = JSONArray.parseArray(jsonObject.getString("data"), IntegralListVo.class);

                    if (integralListAdapter == null) {
                        integralListAdapter = new IntegralListAdapter(R.layout.item_integral, integralListVoList);
                        amountList.setAdapter(integralListAdapter);
                        // The header is added only here, when the adapter is created.
                        integralListAdapter.addHeaderView(addHeaderView);
                    } else {
                        if (page == 1) {
                            integralListAdapter.setNewData(integralListVoList);
                            smartLayout.setNoMoreData(false);
                        } else if (page <= totalPages) {
                            integralListAdapter.addData(integralListVoList);
                        } else {
                            smartLayout.setNoMoreData(true);
                        }
                    }
                }
            }

            @Override
            public void requestError(String message) {
                // Shows a connection-failure toast. The rollback below applies only if this
                // request's page still equals the counter. If a refresh has meanwhile reset the
                // counter to 1, it is left alone.
                ToastUtils.show("网络连接失败");
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1 && page == AmountListActivity.this.page) AmountListActivity.this.page--;
            }
        });

    }
}
