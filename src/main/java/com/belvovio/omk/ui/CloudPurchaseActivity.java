/*
 * Shows the cloud-purchase list page by page inside a SmartRefreshLayout. The page field holds the
 * last page requested: pull-to-refresh resets it to 1 and load-more adds one, and both pass it to
 * getCloud. The first successful reply creates the adapter, and later replies replace the list on
 * page 1, append on a page within totalPages, or mark that there is no more data.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.CloudAdapter;
import com.belvovio.omk.bean.CloudVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CloudPurchaseActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private CloudAdapter cloudAdapter;
    /**
     * 1-based page number shared by both listeners; getCloud's parameter carries a copy, so the
     * callback uses the page that was requested.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_purchase);
        ButterKnife.bind(this);
        initToolBar(title, "云购列表页", "");
        goodsList.setLayoutManager(new LinearLayoutManager(this));

        goodsList.addItemDecoration(new ItemDecorationDivider(this,
                LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.window_color)));

        getCloud(page);

        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getCloud(page);
                // finishRefresh is called right after the request is sent, so the refresh
                // indicator closes before the reply arrives.
                refreshLayout.finishRefresh();
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                getCloud(page);
                // finishLoadMore is called right after the request is sent, before its reply
                // arrives.
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void getCloud(int page) {
        IHttpService.getInstance().getCloud(page, "", "", "", new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject.getString("status").equals(
                            "success")) {
                        int totalPage = jsonObject.getInteger("totalPages");
                        List<CloudVo> cloudVos = JSONArray.parseArray(jsonObject.
                                getString("data"), CloudVo.class);
                        // The first successful reply always builds the adapter from its rows,
                        // whatever page it was for.
                        if (cloudAdapter == null) {
                            cloudAdapter = new CloudAdapter(R.layout.item_cloud, cloudVos);
                            goodsList.setAdapter(cloudAdapter);
                        } else {
                            if (page == 1) {
                                cloudAdapter.setNewData(cloudVos);
                                // A refresh clears the no-more-data flag that an earlier load-more
                                // past the last page may have set.
                                smartLayout.setNoMoreData(false);
                            } else {
                                // With totalPages 3, replies for pages 2 and 3 are appended, while
                                // the reply for page 4 is dropped and the no-more-data state is
                                // set.
                                if (page <= totalPage) {
                                    cloudAdapter.addData(cloudVos);
                                } else {
                                    smartLayout.setNoMoreData(true);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void requestError(String msg) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1 && page == CloudPurchaseActivity.this.page) {
                    CloudPurchaseActivity.this.page--;
                }
                ToastUtils.show("网络连接失败");
            }
        });
    }


}
