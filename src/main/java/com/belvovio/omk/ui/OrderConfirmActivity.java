/*
 * Shows the payment screen for one order and submits its payment. onCreate asks the server for the
 * order's confirmation data using the "order_id" intent extra. When that reply arrives, it fills a
 * list with one appointment row, a header of order details and a footer holding the amount, the
 * discount choices and the payment methods. Choosing a method stores mPosition and checking a
 * discount stores rank_id; the submit button reads both and calls pay. pay asks the server to
 * start payment, then passes the reply to a balance password dialog, Alipay or WeChat, depending
 * on the chosen method.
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
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.adapter.OrderAppointAdapter;
import com.belvovio.omk.adapter.OrderInfoAapter;
import com.belvovio.omk.adapter.PayAdapter;
import com.belvovio.omk.alipay.AliPayHandler;
import com.belvovio.omk.alipay.AliPayUtils;
import com.belvovio.omk.bean.OrderConfirmInfoVo;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.bean.WeChatPayVo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.fragment.PayFragment;
import com.belvovio.omk.util.ItemDecorationDivider;
import com.belvovio.omk.util.Util;
import com.belvovio.omk.util.WXPayUtil;
import com.belvovio.omk.widget.PayPwdView;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.user_account)
    TextView userAccount;
    @BindView(R.id.goods_list)
    RecyclerView goodsList;
    @BindView(R.id.submit)
    RadiusTextView submit;
    /**
     * Read once from the intent and used only to load the confirmation data; pay sends the order
     * id from the server reply instead.
     */
    private String order_id;
    /**
     * Stays null until the confirmation request succeeds and its reply is parsed; the submit
     * handler and pay both read it.
     */
    private OrderConfirmInfoVo orderConfirmInfoVo;
    /**
     * Index of the chosen payment method, where -1 means none is chosen and submit only shows a
     * toast. Only the pay list's click listener changes it, and that listener is created after
     * this activity's orderConfirmInfoVo is set, so any other value means the data is present.
     */
    private int mPosition = -1;
    /**
     * Discount choice sent as the first argument of pay. It is "" until a radio button is checked,
     * "0" after the coupon is checked and "1" after vip is checked. Unchecking never resets it, so
     * it keeps the last option that was checked.
     */
    private String rank_id = "";

    /**
     * One handler serves every Alipay attempt: success opens PayResultSuccessActivity and failure
     * shows a toast.
     */
    private AliPayHandler aliPayHandler;

    /**
     * Inflated without a parent in onCreate so the request callback can look up its child views;
     * it is then added as the list footer.
     */
    private View orderAmountView;
    /**
     * Filled the same way as orderAmountView, then added as the list header.
     */
    private View orderInfoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comfirm);
        ButterKnife.bind(this);
        initToolBar(title, "支付订单", "");
        aliPayHandler = new AliPayHandler() {
            @Override
            protected void onSuccess() {
                Intent intent = new Intent(OrderConfirmActivity.this, PayResultSuccessActivity.class);
                startActivity(intent);
            }

            @Override
            protected void onFail() {
                ToastUtils.show("支付失败");
            }

            @Override
            protected void onChecking() {

            }
        };
        order_id = getIntent().getStringExtra("order_id");
        orderInfoView = LayoutInflater.from(this).inflate(R.layout.order_confirm_header, null);
        orderAmountView = LayoutInflater.from(this).inflate(R.layout.order_confirm_amount, null);

        // Takes the cached user stored under "userInfo" to show the nickname and balance.
        UserInfo info = Hawk.get("userInfo");
        userAccount.setText("尊敬的" + info.getNickname() + ",您的余额为:" + info.getMoney());
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // Everything below the account line is built inside this callback, so nothing is shown if
        // the reply status is not "success".
        IHttpService.getInstance().getOrderConfirm(order_id, new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                orderConfirmInfoVo = JSONObject.parseObject(data, OrderConfirmInfoVo.class);
                if (orderConfirmInfoVo.getStatus().equals("success")) {
                    // Raw list holding one element, the appointment info; the adapter also
                    // receives the order data for binding.
                    List list = new ArrayList<>();
                    list.add(orderConfirmInfoVo.getAppoint_info());
                    OrderAppointAdapter orderAppointAdapter = new OrderAppointAdapter(R.layout.item_order_appoint, list, orderConfirmInfoVo.getData());
                    goodsList.setAdapter(orderAppointAdapter);
                    RecyclerView order_info = orderInfoView.findViewById(R.id.order_info);
                    TextView shop_name = orderInfoView.findViewById(R.id.shop_name);
                    RadioButton coupon = orderAmountView.findViewById(R.id.coupon);
                    TextView amount = orderAmountView.findViewById(R.id.amount);
                    RecyclerView pay_list = orderAmountView.findViewById(R.id.pay_list);
                    pay_list.setLayoutManager(new LinearLayoutManager(OrderConfirmActivity.this));
                    pay_list.addItemDecoration(new ItemDecorationDivider(OrderConfirmActivity.this, 1, 1, ContextCompat.getColor(OrderConfirmActivity.this, R.color.window_color)));
                    amount.setText("￥" + orderConfirmInfoVo.getData().getNeed_pay());
                    PayAdapter payAdapter = new PayAdapter(R.layout.item_pay, Util.getPay());
                    pay_list.setAdapter(payAdapter);
                    // Stores the position both here, for submit, and in the adapter, so the
                    // adapter can mark the chosen row.
                    payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            mPosition = position;
                            payAdapter.setPosition(position);
                        }
                    });
                    TextView vip_amount = orderAmountView.findViewById(R.id.vip_amount);
                    // Checking the coupon shows the coupon price and sets rank_id to "0"; the vip
                    // listener below does the same with the discount price and "1".
                    coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                vip_amount.setText("优惠券价:￥" + orderConfirmInfoVo.getCard_money());
                                rank_id = "0";
                            }
                        }
                    });
                    RadioButton vip = orderAmountView.findViewById(R.id.vip);
                    vip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                rank_id = "1";
                                vip_amount.setText("会员折扣价:￥" + orderConfirmInfoVo.getDiscount_money());
                            }
                        }
                    });
                    shop_name.setText(orderConfirmInfoVo.getData().getShop_name());
                    order_info.addItemDecoration(new ItemDecorationDivider(OrderConfirmActivity.this, 1, 1, ContextCompat.getColor(OrderConfirmActivity.this, R.color.window_color)));
                    order_info.setLayoutManager(new LinearLayoutManager(OrderConfirmActivity.this));
                    // Label and value pairs that OrderInfoAapter draws as rows of the header's
                    // order details.
                    List<Pair<String, String>> order_info_arraylist = new ArrayList<>();
                    order_info_arraylist.add(new Pair<String, String>("支付编号", orderConfirmInfoVo.getData().getOrder_id()));
                    order_info_arraylist.add(new Pair<String, String>("姓名电话", orderConfirmInfoVo.getData().getName() + "," + orderConfirmInfoVo.getData().getTel()));
                    order_info_arraylist.add(new Pair<String, String>("预约地址", orderConfirmInfoVo.getData().getAddr()));
                    order_info_arraylist.add(new Pair<String, String>("预约时间", orderConfirmInfoVo.getData().getSvctime()));
                    order_info.setAdapter(new OrderInfoAapter(R.layout.item_order_info, order_info_arraylist));
                    // The header and footer are attached only after all their child views are
                    // filled.
                    orderAppointAdapter.addHeaderView(orderInfoView);
                    orderAppointAdapter.addFooterView(orderAmountView);
                    // Coupon and member discount options are only offered for shop 72 members
                    if (orderConfirmInfoVo.getData().getShop_id().equals("72") && orderConfirmInfoVo.getData().getHuiyuan().equals("1")) {
                        vip.setVisibility(View.VISIBLE);
                        coupon.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void requestError(String result) {
                ToastUtils.show("网络连接失败");
            }
        });
    }

    /**
     * Reached through the binding's debounced click listener on the submit view.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        switch (mPosition) {
            case 0:
                // The server sends the text "false" when there is no card id; that becomes ""
                // before pay is called. The other two cases repeat this step.
                String card_id = orderConfirmInfoVo.getCard_id_str().equals("false") ? "" : orderConfirmInfoVo.getCard_id_str();
                pay(rank_id, orderConfirmInfoVo.getOrder_id(), "money", card_id);
                break;
            case 1:
                String card_id1 = orderConfirmInfoVo.getCard_id_str().equals("false") ? "" : orderConfirmInfoVo.getCard_id_str();
                pay(rank_id, orderConfirmInfoVo.getOrder_id(), "alipay", card_id1);
                break;
            case 2:
                String card_id2 = orderConfirmInfoVo.getCard_id_str().equals("false") ? "" : orderConfirmInfoVo.getCard_id_str();
                pay(rank_id, orderConfirmInfoVo.getOrder_id(), "wx_h5", card_id2);
                break;
            default:
                ToastUtils.show("请选择付款方式");
                break;
        }
    }

    /**
     * Tells the server which method (code) and discount were chosen, then finishes payment in the
     * way that matches code. Any status other than "success" shows the reply's data as a toast.
     */
    private void pay(String rank_id, String order_id, String code, String card_id) {
        IHttpService.getInstance().Pay(rank_id, order_id, code, card_id, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                JSONObject object = JSONObject.parseObject(result);
                if (object.getString("status").equals("success")) {
                    switch (code) {
                        case "money":
                            // The returned data is kept and later passed to OrderPay together with
                            // the password the user types.
                            String data = object.getString("data");
                            // The dialog shows the order's need_pay amount; its callback runs once
                            // the password input is finished, and only then is the balance charged
                            // through OrderPay.
                            PayFragment payFragment = PayFragment.newInstance(orderConfirmInfoVo.getData().getNeed_pay());
                            payFragment.setPaySuccessCallBack(new PayPwdView.InputCallBack() {
                                @Override
                                public void onInputFinish(String result) {
                                    IHttpService.getInstance().OrderPay(data, result, new HttpHandler() {
                                        @Override
                                        public void requestSuccess(String result) {
                                            JSONObject object = JSONObject.parseObject(result);
                                            // A failed reply shows a toast; success opens the
                                            // pay-result screen, as a successful Alipay payment does.
                                            if (!object.getString("status").equals("success")) {
                                                ToastUtils.show(object.getString("data"));
                                            } else {
                                                startActivity(new Intent(OrderConfirmActivity.this, PayResultSuccessActivity.class));
                                            }
                                        }

                                        @Override
                                        public void requestError(String result) {
                                            ToastUtils.show("网络连接失败");
                                        }
                                    });
                                }
                            });
                            payFragment.show(getSupportFragmentManager(), "Pay");

                            break;
                        case "wx_h5":
                            // The data field is a JSON object; seven of its fields are handed to
                            // WXPayUtil.Pay in that order.
                            WeChatPayVo payVo = JSONObject.parseObject(object.getString("data"), WeChatPayVo.class);
                            WXPayUtil.Pay(OrderConfirmActivity.this, payVo.getAppid(), payVo.getPartnerid(), payVo.getPrepayid(), payVo.getPay_package(), payVo.getNoncestr(), payVo.getTimestamp(), payVo.getSign());
                            break;
                        case "alipay":
                            // The data string is handed directly to AliPayUtils; the result comes
                            // back through aliPayHandler.
                            String order = object.getString("data");
                            AliPayUtils aliPayUtils = new AliPayUtils(OrderConfirmActivity.this, aliPayHandler);
                            aliPayUtils.pay(order);
                            break;
                    }
                } else {
                    ToastUtils.show(object.getString("data"));
                }
            }

            @Override
            public void requestError(String result) {
                ToastUtils.show("网络连接失败");
            }
        });
    }
}
