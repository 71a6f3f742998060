/*
 * An order entry form for booking a service. It shows the goods and shop passed in the intent,
 * keeps a quantity and a running total, and collects address, contact details, time and a note.
 * The date and the address come back as bus events from the screens opened by the choose buttons,
 * and the handlers fill in fields here. Submit sends everything to submitResevation; on success it
 * opens OrderConfirmActivity with the new order id, and otherwise it shows the reply's "data"
 * text.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.AddressVo;
import com.belvovio.omk.bean.GoodsDetailVo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.calendar.MainActivity;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.Util;
import com.belvovio.omk.widget.NumberButton;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.Date;

/**
 * Description: 预约填写订单页
 */
public class OrderReservationActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number_button)
    NumberButton numberButton;
    @BindView(R.id.merchant_name)
    TextView merchantName;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.comments)
    EditText comments;
    @BindView(R.id.choose_date)
    SuperTextView chooseDate;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.choose_address)
    LinearLayout chooseAddress;

    /**
     * The quantity starts at 1 and is updated by the NumberButton listener. It is sent as a
     * decimal string.
     */
    private int number = 1;
    private GoodsDetailVo goodsDetailVo;
    private MerchantVo merchantVo;
    /**
     * date and time stay null until a Date event arrives, and submit sends whatever they hold.
     */
    private String date;
    private String time;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //强制键盘顶上去
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_reservation);
        ButterKnife.bind(this);
        initToolBar(title, "填写订单", "");
        // Both extras are used below without null checks, so the starting intent must carry them.
        goodsDetailVo = getIntent().getParcelableExtra("goodsDetailVo");
        merchantVo = getIntent().getParcelableExtra("merchantVo");

        merchantName.setText(merchantVo.getShop_name());
        GlideImageLoader.getInstance().displayImage(this, goodsDetailVo.getPhoto(), goodsImg);
        goodsName.setText(goodsDetailVo.getTitle());
        // The total is unit price times quantity and is recomputed on every quantity change below,
        // so 3 units at 30 show "￥90" if getPrice returns an integer type.
        totalPrice.setText("￥" + goodsDetailVo.getPrice() * number);
        price.setText("￥" + goodsDetailVo.getPrice() + "/" + goodsDetailVo.getUnit());

        numberButton.setOnAddSubListener(new NumberButton.OnAddSubListener() {
            @Override
            public void onChangeListener(int x) {
                number = x;
                totalPrice.setText("￥" + goodsDetailVo.getPrice() * x);
            }
        });
    }

    //接收消息
    @BusReceiver
    public void onMainThread(Date date) {
        this.date = Util.ToDate(date);

        this.time = Util.ToDateHourMinute(date);

        chooseDate.setCenterBottomString(Util.StatToDateHourMinute(date));

    }

    @BusReceiver
    public void onMainThread(AddressVo addressVo) {
        address.setText(addressVo.getArea_name() + addressVo.getAddr());
        name.setText(addressVo.getName());
        mobile.setText(addressVo.getMobile());
    }

    @OnClick({R.id.choose_address, R.id.choose_date, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_address:
                Intent intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("isFinish", true);
                startActivity(intent);
                break;
            case R.id.choose_date:
                // The picked date returns through onMainThread(Date), not as an activity result.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.submit:
                //参数信息
                String appoint_id = goodsDetailVo.getAppoint_id();
                String addr = address.getText().toString().trim();
                String name = this.name.getText().toString().trim();
                String tel = mobile.getText().toString().trim();
                String num = number + "";
                String msg = comments.getText().toString().trim();
                IHttpService.getInstance().submitResevation(appoint_id, date, time, addr, name, tel, num, msg, new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        if (jsonObject.getString("status").equals("success")) {
                            Intent intent1 = new Intent(OrderReservationActivity.this, OrderConfirmActivity.class);
                            // The new order's id is read from the reply's "order_id" field.
                            intent1.putExtra("order_id", jsonObject.getString("order_id"));
                            startActivity(intent1);
                        } else {
                            ToastUtils.show(jsonObject.getString("data"));
                        }
                    }

                    @Override
                    public void requestError(String error) {
                        ToastUtils.show("网络连接失败");
                    }
                });
                break;
        }
    }
}
