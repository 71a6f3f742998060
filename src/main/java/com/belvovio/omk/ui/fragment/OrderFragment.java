/*
 * Shows a paged list of orders of one type, fetched through IHttpService, and turns the buttons on
 * each row into server requests or moves to other screens. onCreateView inflates the layout once
 * and wraps it in a LoadSir layout, which shows either the list or an empty state. Each time the
 * fragment becomes visible, it reads the order type, loads page 1 and installs the refresh and
 * load-more listeners. Those listeners and getOrderList share the page field. getOrderList builds
 * or updates the adapter and sends row button clicks to onItemClickListener, which picks the
 * action from the button's text.
 */
package com.belvovio.omk.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.belvovio.omk.adapter.OrderAdapter;
import com.belvovio.omk.bean.OrderVo;
import com.belvovio.omk.call.EmptyCallback;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.CommentOrderActivity;
import com.belvovio.omk.ui.OrderConfirmActivity;
import com.belvovio.omk.ui.OrderDetailActivity;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class OrderFragment extends BaseFragment {


    /**
     * Order type read from the "orderType" argument on every visit and sent with every list
     * request.
     */
    private String type;
    /**
     * Created by the first successful answer and kept afterwards; later answers replace or extend
     * its data.
     */
    private OrderAdapter orderAdapter;
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * Switches the screen between the list and the empty state; created in onCreateView around
     * rootView.
     */
    private LoadService loadService;


    /**
     * Next page to request, starting at 1; the load-more listener raises it before the answer
     * arrives and the error handler in getOrderList may lower it again.
     */
    private int page = 1;
    private View rootView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so a later onCreateView reuses it
        // instead of inflating again, taken out of the wrapper it had before.
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_order, container, false);
        else if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
        // Binding is repeated on every onCreateView, even when rootView is reused, so orderList
        // and smartLayout are set again after onDestroyView cleared them.
        unbinder = ButterKnife.bind(this, rootView);

        LoadSir loadSir = LoadSir.getDefault();
        // The load layout from register takes rootView's place as the fragment's view, which is
        // why the wrapper and not rootView is returned.
        loadService = loadSir.register(rootView);
        return loadService.getLoadLayout();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        orderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The 10dp divider is added once; with rootView reused, the RecyclerView already has it.
        if (orderList.getItemDecorationCount() == 0) orderList.addItemDecoration(new ItemDecorationDivider(getActivity(), LinearLayoutManager.VERTICAL, DensityUtil.dp2px(10), ContextCompat.getColor(getActivity(), R.color.window_color)));


    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // getArguments must hold a bundle here; the type is read again and the list reloaded from
        // page 1 every time the fragment becomes visible.
        type = getArguments().getString("orderType");
        page = 1;
        getOrderList(page, type, "");
        // Both listeners are installed on each visit, replacing the earlier ones, and read the
        // type and page fields when they fire.
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the response arrives; a failed request moves it back.
                page++;
                getOrderList(page, type, "");

                // The load-more spinner closes as soon as the request is sent, not when the answer
                // arrives.
                refreshLayout.finishLoadMore();
            }
        });
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh starts again at page 1; its answer takes the page == 1 branch,
                // which also clears the no-more-data flag.
                page = 1;
                getOrderList(page, type, "");
                refreshLayout.finishRefresh();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Requests one page of orders; the page argument is compared with the field on failure. Every
     * caller in this class passes an empty keyword.
     */
    private void getOrderList(final int page, final String type, String keyword) {
        IHttpService.getInstance().getOrderList(page, type, keyword, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {

                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // totalPages is read before status is checked; if it is absent, unboxing it to
                    // int throws, the empty catch takes the exception and the screen stays as it
                    // was.
                    int pages = jsonObject.getInteger("totalPages");
                    if (jsonObject.getString("status").equals("success")) {
                        List<OrderVo> orderVoList = JSONArray.parseArray(jsonObject.getString("data"), OrderVo.class);
                        // The first successful answer builds the adapter from its list, whatever
                        // page it was for; only later answers go through the page checks.
                        if (orderAdapter == null) {
                            orderAdapter = new OrderAdapter(R.layout.item_order, orderVoList);
                            orderList.setAdapter(orderAdapter);
                        } else {
                            // Example with totalPages 3: page 1 replaces the data, pages 2 and 3
                            // are appended, and page 4 adds nothing and marks the list as having
                            // no more data.
                            if (page == 1) {
                                orderAdapter.setNewData(orderVoList);
                                smartLayout.setNoMoreData(false);
                            } else if (page <= pages) {
                                orderAdapter.addData(orderVoList);
                            } else {
                                smartLayout.setNoMoreData(true);

                            }
                        }

                        // The empty state is judged on the whole adapter list after the update, so
                        // a later page that returns nothing still leaves the list showing.
                        if (orderAdapter.getData().size() == 0) {
                            loadService.showCallback(EmptyCallback.class);
                        } else {
                            loadService.showSuccess();
                        }


                        // The child-click listener is set again on every successful answer; each
                        // of the three row buttons passes its row position and the adapter's
                        // current list to onItemClickListener.
                        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                switch (view.getId()) {
                                    case R.id.menu_01: {
                                        RadiusTextView tv = (RadiusTextView) view;
                                        onItemClickListener(tv, position, orderAdapter.getData());
                                        break;
                                    }
                                    case R.id.menu_02: {
                                        RadiusTextView tv = (RadiusTextView) view;
                                        onItemClickListener(tv, position, orderAdapter.getData());
                                        break;
                                    }
                                    case R.id.menu_03: {
                                        RadiusTextView tv = (RadiusTextView) view;
                                        onItemClickListener(tv, position, orderAdapter.getData());
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }

            // The page is handed back only when the failed request is still the latest one. For
            // example, load-more moves the field to 3, the request fails, and the field returns to
            // 2. If a refresh has reset the field to 1 in the meantime, the stale failure leaves
            // it alone.
            @Override
            public void requestError(String errorMsg) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (page > 1 && page == OrderFragment.this.page) OrderFragment.this.page--;
            }
        });
    }

    /**
     * Chooses the action from the clicked button's trimmed text, so the labels the adapter shows
     * must match these cases exactly; any other text does nothing. The order is read once, at
     * click time, and kept for the reply handlers.
     */
    private void onItemClickListener(RadiusTextView rv, final int position, final List<OrderVo> data) {
        Intent intent;
        final OrderVo order = data.get(position);
        switch (rv.getText().toString().trim()) {
            // Opens the comment screen with the whole order as a Parcelable extra under "orderVo".
            case "去评价":
                intent = new Intent(getActivity(), CommentOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderVo", data.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "退款申请":
                // Each of the five request cases here sends only the order id. On a success status
                // the order leaves the list and a toast appears; on a request error nothing
                // happens.
                IHttpService.getInstance().orderOnrefund(data.get(position).getOrder_id(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getString("status").equals("success")) {
                            // The row is removed by the order captured at click time, so a list
                            // that changed before the reply arrives loses no other row.
                            orderAdapter.getData().remove(order);
                            // notifyDataSetChanged is needed because the row was removed directly
                            // from the backing list, which the adapter does not notice by itself.
                            orderAdapter.notifyDataSetChanged();
                            ToastUtils.show("申请退款成功");
                        }
                    }

                    @Override
                    public void requestError(String errorMsg) {

                    }
                });

                break;
            case "取消订单":
                IHttpService.getInstance().onCancel(data.get(position).getOrder_id(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getString("status").equals("success")) {

                            data.remove(order);
                            orderAdapter.notifyDataSetChanged();
                            ToastUtils.show("取消订单成功");
                        }
                    }

                    @Override
                    public void requestError(String errorMsg) {

                    }
                });
                break;
            case "删除订单":
                IHttpService.getInstance().onCancel(data.get(position).getOrder_id(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getString("status").equals("success")) {

                            data.remove(order);
                            orderAdapter.notifyDataSetChanged();
                            ToastUtils.show("删除订单成功");
                        }
                    }

                    @Override
                    public void requestError(String errorMsg) {

                    }
                });
                break;
            case "立即付款":
                intent = new Intent(getActivity(), OrderConfirmActivity.class);
                // The payment and detail screens receive only the order id, under "order_id".
                intent.putExtra("order_id", data.get(position).getOrder_id());
                startActivity(intent);
                break;
            case "确认完成":
                IHttpService.getInstance().orderComplete(data.get(position).getOrder_id(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getString("status").equals("success")) {

                            orderAdapter.getData().remove(order);
                            orderAdapter.notifyDataSetChanged();
                            ToastUtils.show("订单确认完成");
                        }
                    }

                    @Override
                    public void requestError(String errorMsg) {

                    }
                });
                break;
            case "取消退款":
                IHttpService.getInstance().orderCancelOnrefund(data.get(position).getOrder_id(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        if (jsonObject.getString("status").equals("success")) {

                            orderAdapter.getData().remove(order);
                            orderAdapter.notifyDataSetChanged();
                            ToastUtils.show("取消退款成功");
                        }
                    }

                    @Override
                    public void requestError(String errorMsg) {

                    }
                });
                break;
            case "查看详情":
                intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("order_id", data.get(position).getOrder_id());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
