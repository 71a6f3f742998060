/*
 * Shows one order's details, fetched with the id passed in the launching intent, and drives the
 * single bottom button that moves the order from one state to the next. onCreate binds the views,
 * inflates a header holding the status icon and text and a footer holding goods, price and shop,
 * then calls getOrderDetail. Its success callback fills those views, builds a label/value list for
 * the RecyclerView and sets the button label from the order status. onViewClicked then switches on
 * that label text, so the label is the only link between the order status and the action taken.
 * Actions that change state call getOrderDetail again to redraw the screen, while cancel and
 * delete close it.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.OrderInfoAapter;
import com.belvovio.omk.bean.AppointVo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.bean.OrderDetailVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.belvovio.omk.util.Util;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * <p>
 *  状态（0: 未付款，1: 已付款，2:已派单,3:退款中，4: 已退款，8: 已完成）
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.order_detail)
    RecyclerView orderDetail;
    /**
     * Its text also selects the action in onViewClicked, so every label set in getOrderDetail must
     * match a case there exactly.
     */
    @BindView(R.id.bottom_status)
    RadiusTextView bottomStatus;

    /**
     * Inflated once and reused: each reload builds a new adapter and moves these same two views
     * from the last one to it.
     */
    private View orderFooterView;
    private View orderHeaderView;
    /**
     * Taken from the intent extra "order_id" and sent with every request made from this screen.
     */
    private String order_id;
    /**
     * The status fields live inside the header view and are changed only by the status switch in
     * getOrderDetail.
     */
    private ImageView status;
    private TextView statusValue;
    private TextView goodsName;
    private TextView pay;
    private TextView number;
    private TextView price;
    private TextView shopname;
    private ImageView goodsImg;
    /**
     * Hold the parts of the last successful response; they stay null until the first load succeeds
     * and are passed on to the comment screen.
     */
    private OrderDetailVo orderDetailVo;
    private AppointVo appointVo;
    private MerchantVo merchantVo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initToolBar(title, "订单详情", "");
        // Inflated with no parent, so the layouts' root layout parameters are not applied here;
        // the adapter hosts these views later as header and footer.
        orderHeaderView = LayoutInflater.from(this).inflate(R.layout.order_detail_header, null);
        orderFooterView = LayoutInflater.from(this).inflate(R.layout.order_detail_footer, null);

        // Footer children are looked up once here so that the network callback only needs to set
        // their content.
        goodsImg = orderFooterView.findViewById(R.id.goods_img);
        goodsName = orderFooterView.findViewById(R.id.goods_name);
        number = orderFooterView.findViewById(R.id.number);
        price = orderFooterView.findViewById(R.id.price);
        pay = orderFooterView.findViewById(R.id.pay);
        shopname = orderFooterView.findViewById(R.id.shop_name);
        //状态信息
        status = orderHeaderView.findViewById(R.id.status);
        statusValue = orderHeaderView.findViewById(R.id.status_value);


        orderDetail.setLayoutManager(new LinearLayoutManager(this));
        orderDetail.addItemDecoration(new ItemDecorationDivider(this, 1, 1, ContextCompat.getColor(this, R.color.window_color)));

        // The id must be read before getOrderDetail runs, because the request uses it.
        order_id = getIntent().getStringExtra("order_id");
        getOrderDetail();
    }

    /**
     * Loads the order and, when the reply's "status" is "success", parses three nested JSON
     * strings, "detail", "appoint" and "shop", into the three beans. It runs from onCreate and
     * again after a refund, completion or refund cancellation succeeds. Any other reply leaves the
     * views as they were.
     */
    private void getOrderDetail() {
        IHttpService.getInstance().getOrderDetail(order_id, new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                if (jsonObject.getString("status").equals("success")) {
                    orderDetailVo = JSONObject.parseObject(jsonObject.getString("detail"), OrderDetailVo.class);
                    appointVo = JSONObject.parseObject(jsonObject.getString("appoint"), AppointVo.class);
                    merchantVo = JSONObject.parseObject(jsonObject.getString("shop"), MerchantVo.class);

                    GlideImageLoader.getInstance().displayImage(OrderDetailActivity.this, appointVo.getPhoto(), goodsImg);
                    goodsName.setText(appointVo.getTitle());
                    // The amount due is shown as returned. The unit price goes through
                    // Util.decimalFormatMoney and is followed by "/" and the unit, so a formatted
                    // price "50.00" with unit "次" reads "50.00/次".
                    pay.setText("￥" + orderDetailVo.getNeed_pay());
                    price.setText(Util.decimalFormatMoney(appointVo.getPrice()) + "/" + appointVo.getUnit());
                    number.setText("X " + orderDetailVo.getNum());
                    shopname.setText(merchantVo.getShop_name());
                    // Each pair is a label and a value, shown one per row by OrderInfoAapter in
                    // this order: payment number, order time, name and phone joined by a comma,
                    // address, service time.
                    List<Pair<String, String>> features = new ArrayList<>();
                    features.add(new Pair<>("支付编号", orderDetailVo.getOrder_id()));
                    // The creation time is a long that Util.longToString formats with the given
                    // minute-precision pattern.
                    features.add(new Pair<>("下单时间", Util.longToString(orderDetailVo.getCreate_time(), "yyyy-MM-dd HH:mm")));
                    features.add(new Pair<>("姓名电话", orderDetailVo.getName() + "," + orderDetailVo.getTel()));
                    features.add(new Pair<>("预约地址", orderDetailVo.getAddr()));
                    features.add(new Pair<>("预约时间", orderDetailVo.getSvctime()));
                    OrderInfoAapter orderInfoAapter = new OrderInfoAapter(R.layout.item_order_info, features);
                    orderDetail.setAdapter(orderInfoAapter);
                    for (View v : new View[]{orderHeaderView, orderFooterView}) {
                        if (v.getParent() != null) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }
                    }
                    orderInfoAapter.addHeaderView(orderHeaderView);
                    orderInfoAapter.addFooterView(orderFooterView);

                    //状态（0: 未付款，1: 已付款，2:已派单,3:退款中，4: 已退款，8: 已完成）
                    String orderStatus = orderDetailVo.getStatus();
                    switch (orderStatus) {
                        case "0":
                            status.setBackgroundResource(R.mipmap.ic_order_detail_menu_1);
                            statusValue.setText("未付款 ，等待支付");
                            bottomStatus.setText("立即付款");
                            break;
                        case "1":
                            statusValue.setText("已付款");
                            status.setBackgroundResource(R.mipmap.ic_order_detail_menu_2);
                            bottomStatus.setText("申请退款");
                            break;
                        case "2":
                            statusValue.setText("已派单");
                            status.setBackgroundResource(R.mipmap.ic_order_detail_menu_3);
                            bottomStatus.setText("确认完成");
                            break;
                        case "3":
                            statusValue.setText("退款中");
                            status.setBackgroundResource(R.mipmap.ic_order_detail_menu_1);
                            bottomStatus.setText("取消退款");
                            break;
                        case "4":
                            statusValue.setText("已退款");
                            status.setBackgroundResource(R.mipmap.ic_order_detail_menu_4);
                            bottomStatus.setText("删除订单");
                            break;
                        case "8":
                            statusValue.setText("已完成");
                            status.setBackgroundResource(R.mipmap.ic_order_detail_menu_5);
                            // For a completed order, comment_status "0" offers a review and any
                            // other value offers deletion.
                            bottomStatus.setText(orderDetailVo.getComment_status().equals("0") ? "去评价" : "删除订单");
                            break;
                    }

                }
            }

            @Override
            public void requestError(String error) {
                ToastUtils.show("网络连接失败");
            }
        });
    }

    /**
     * Switches on the trimmed button text, so a label with no matching case makes the click do
     * nothing.
     */
    @OnClick(R.id.bottom_status)
    public void onViewClicked() {
        switch (bottomStatus.getText().toString().trim()) {
            case "取消订单":
                // Cancelling closes the screen on success instead of reloading it.
                IHttpService.getInstance().onCancel(order_id, new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject.getString("status").equals("success")) {
                            ToastUtils.show("取消订单成功");
                            finish();
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
                break;
            case "立即付款":
                // Paying hands the same order id to OrderConfirmActivity.
                Intent intent = new Intent(this, OrderConfirmActivity.class);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                break;
            case "申请退款":
                // On success this reloads the order, so the new status returned by the server sets
                // the next label.
                IHttpService.getInstance().orderOnrefund(order_id, new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject.getString("status").equals("success")) {
                            ToastUtils.show("申请退款成功");
                            getOrderDetail();
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
                break;
            case "确认完成":
                IHttpService.getInstance().orderComplete(order_id, new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject.getString("status").equals("success")) {
                            ToastUtils.show("订单确认完成");
                            getOrderDetail();
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
                break;
            case "取消退款":
                IHttpService.getInstance().orderCancelOnrefund(order_id, new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject.getString("status").equals("success")) {
                            ToastUtils.show("取消退款成功");
                            getOrderDetail();
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
                break;
            case "删除订单": {
                // Deleting calls the same onCancel request as cancelling, then closes the screen.
                IHttpService.getInstance().onCancel(order_id, new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject.getString("status").equals("success")) {
                            ToastUtils.show("删除订单成功");
                            finish();
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
            }
            break;
            case "去评价":
                // Passes the three beans parsed in getOrderDetail as parcelables. This label is
                // only set after a successful load, so they are not null here.
                Intent intent1 = new Intent(this, CommentOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderDetailVo", orderDetailVo);
                bundle.putParcelable("merchantVo", merchantVo);
                bundle.putParcelable("appointVo", appointVo);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
        }
    }
}
