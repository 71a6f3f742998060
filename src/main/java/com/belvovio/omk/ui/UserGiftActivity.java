/*
 * Shows the user's gifts as a paged list with pull-to-refresh and load-more. onCreate binds the
 * views, wraps the refresh layout in a LoadSir load service and requests page 1. Refresh resets
 * the page counter to 1, and load-more increments it; both then call getGift. The response handler
 * builds the adapter on the first success, then replaces the data for page 1 or appends it for
 * later pages. It switches between the empty and content states by the adapter's total item count.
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
import com.belvovio.omk.adapter.GiftAdapter;
import com.belvovio.omk.bean.GiftVo;
import com.belvovio.omk.call.EmptyCallback;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的礼品
 */
public class UserGiftActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.gift_list)
    RecyclerView giftList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    private GiftAdapter giftAdapter;
    /**
     * Page number of the latest request. It starts at 1, is reset by refresh and is incremented by
     * load-more before its request is sent.
     */
    private int page = 1;
    private LoadService loadService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift);
        ButterKnife.bind(this);
        initToolBar(title, "我的礼品", "");
        // Registering wraps smartLayout, so the showCallback and showSuccess calls below swap what
        // is displayed in its place.
        loadService = LoadSir.getDefault().register(smartLayout);
        giftList.setLayoutManager(new LinearLayoutManager(this));
        giftList.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.window_color)));
        // The first request is sent before the listeners are set, so the initial load goes through
        // the adapter-creation branch.
        getGift(page);
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getGift(page);
                // The refresh indicator is finished right after the request is started, not when
                // the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getGift(page);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取礼品
     *
     * @param page 页码
     */
    private void getGift(int page) {
        // The page parameter shadows the field, so the handler works with the page this request
        // was made for, even if the field has since changed.
        IHttpService.getInstance().getGift(page, new HttpHandler() {

            @Override
            public void requestSuccess(String resp) {
                JSONObject data = JSON.parseObject(resp);
                // Only a "success" status changes the list or load state; other statuses leave
                // the screen as it was.
                if (data.getString("status").equals("success")) {
                    List<GiftVo> gift = JSONArray.parseArray(data.getString("data"), GiftVo.class);
                    int totalPages=data.getInteger("totalPages");
                    // The first successful response creates the adapter whatever its page number.
                    if (giftAdapter == null) {
                        giftAdapter = new GiftAdapter(R.layout.item_gift, gift);
                        giftList.setAdapter(giftAdapter);
                    } else {
                        if (page == 1) {
                            giftAdapter.setNewData(gift);
                            smartLayout.setNoMoreData(false);
                        } else {
                            // Example: with totalPages 3, a response for page 3 is appended, while
                            // page 4 is not appended and sets no-more-data, which stops further
                            // load-more until a page 1 refresh clears it.
                            if (page <= totalPages) {
                                giftAdapter.addData(gift);
                            } else {
                                smartLayout.setNoMoreData(true);
                            }
                        }
                    }
                    // Decides the empty state from all loaded items, not from this response alone.
                    if (giftAdapter.getData().size() == 0) {
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                }
            }

            @Override
            public void requestError(String resp) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 1 && page == UserGiftActivity.this.page) {
                    UserGiftActivity.this.page--;
                }
                ToastUtils.show("网络连接失败");
            }
        });
    }
}
