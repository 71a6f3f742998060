/*
 * Shows one category of coupons, chosen by the "couponType" argument, as a paged list inside a
 * LoadSir layout that switches between the list and an empty state. onCreateView inflates and
 * registers the root, and onViewCreated sets up the list. onSupportVisible starts loading and
 * wires refresh and load-more each time the fragment becomes visible. Both listeners share the
 * page field and call getCoupon, whose response creates the adapter, replaces the data, appends to
 * it, or ends paging.
 */
package com.belvovio.omk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.CouponAdapter;
import com.belvovio.omk.bean.CouponVo;
import com.belvovio.omk.call.EmptyCallback;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.GridSpacingItemDecoration;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class CouponFragment extends BaseFragment {

    private View rootView;
    @BindView(R.id.coupon_list)
    RecyclerView couponList;
    Unbinder unbinder;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    private CouponAdapter couponAdapter;

    private int page = 1;

    private String couponType;

    private LoadService loadService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only once; the same root is reused, taken out of its old load layout, and
        // rebound, whenever the view is recreated.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
        else if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        unbinder = ButterKnife.bind(this, rootView);

        // Registering wraps rootView in a load layout, and that wrapper, not rootView, becomes the
        // fragment's view.
        loadService = LoadSir.getDefault().register(rootView);

        return loadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        couponList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Because rootView is reused, the list may already carry the spacing decoration; the count
        // check stops it being added twice.
        if (couponList.getItemDecorationCount() == 0) {
            // One column with 10dp spacing, edges included.
            couponList.addItemDecoration(new GridSpacingItemDecoration(1, DensityUtil.dp2px(10), true));
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Requires arguments with a "couponType" entry; getArguments() returns null if none were
        // set.
        couponType = getArguments().getString("couponType");
        // Starts again from the first page, so pages loaded before are not appended twice.
        page = 1;
        getCoupon(couponType, page);

        // Set again on every visibility change; each call replaces the previous listener.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getCoupon(couponType, page);
                refreshLayout.finishRefresh();
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getCoupon(couponType, page);
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The parameters shadow the fields, so the response is judged against the page this request
     * was for.
     */
    private void getCoupon(String couponType, int page) {
        IHttpService.getInstance().getCoupon(couponType, page, new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                if (getView() == null) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(data);
                if (jsonObject.getString("status").equals("success")) {
                    int totalPages = jsonObject.getInteger("totalPages");
                    List<CouponVo> couponVos = JSONArray.parseArray(jsonObject.getString("data"), CouponVo.class);

                    // The first success creates the adapter. After that, page 1 replaces the data
                    // and re-enables load-more, a page up to totalPages is appended, and a later
                    // page only marks no more data. With totalPages 2, page 3 leaves the list
                    // unchanged.
                    if (couponAdapter == null) {
                        couponAdapter = new CouponAdapter(R.layout.item_coupon, couponVos);
                        couponList.setAdapter(couponAdapter);
                    } else if (page == 1) {
                        couponAdapter.setNewData(couponVos);
                        smartLayout.setNoMoreData(false);
                    } else if (page <= totalPages) {
                        couponAdapter.addData(couponVos);
                    } else {
                        smartLayout.setNoMoreData(true);
                    }
                    // Decided from the whole adapter list after the update, so an empty first page
                    // shows EmptyCallback and any loaded rows show the list.
                    if (couponAdapter.getData().size() == 0) {
                        loadService.showCallback(EmptyCallback.class);
                    } else {
                        loadService.showSuccess();
                    }
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtils.show("网络连接失败");
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1 && page == CouponFragment.this.page) CouponFragment.this.page--;
            }
        });
    }
}
