/*
 * A form for redeeming a points item. It receives a ScoreGoodsVo under "goodsDetailVo", the key
 * IntegralDetailActivity uses, and shows the item image and its points cost per unit. The
 * NumberButton updates a quantity, and the total is recalculated on each change. Submit sends the
 * quantity, mobile, address and goods id to the exchange request; on success it shows a toast and
 * closes the screen.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.ScoreGoodsVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.widget.NumberButton;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

public class IntegralReservationActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.number_button)
    NumberButton numberButton;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.comments)
    EditText comments;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Starts at 1 to match the total shown in onCreate, and changes only through the NumberButton
     * listener.
     */
    private int number = 1;
    private ScoreGoodsVo goodsDetailVo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible while the keyboard is
        // open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_order_integral_exchange);
        ButterKnife.bind(this);

        initToolBar(title, "填写兑换信息", "");

        // Read by the key that IntegralDetailActivity puts the Parcelable under.
        goodsDetailVo = getIntent().getParcelableExtra("goodsDetailVo");

        GlideImageLoader.getInstance().displayImage(this, goodsDetailVo.getFace_pic(), goodsImg);

        // The initial total for a quantity of 1.
        totalPrice.setText(goodsDetailVo.getIntegral() * 1 + "积分");
        price.setText(goodsDetailVo.getIntegral() + "积分");

        numberButton.setOnAddSubListener(new NumberButton.OnAddSubListener() {
            @Override
            public void onChangeListener(int number) {
                IntegralReservationActivity.this.number = number;
                // For example, 200 points per item with a quantity of 3 shows "600积分".
                totalPrice.setText(goodsDetailVo.getIntegral() * number + "积分");
            }
        });
    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // mobile and address are trimmed before sending; the name and comments fields are
                // not part of this request.
                IHttpService.getInstance().integralExchange(number, mobile.getText().toString().trim(), address.getText().toString().trim(), goodsDetailVo.getGoods_id(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String response) {
                        JSONObject object = JSONObject.parseObject(response);
                        String status = object.getString("status");
                        // On success the screen closes. Otherwise it stays open and shows the text
                        // read from the response's "date" key.
                        if (status.equals("success")) {
                            ToastUtils.show("兑换成功");
                            finish();
                        } else {
                            ToastUtils.show(object.getString("date"));
                        }
                    }

                    @Override
                    public void requestError(String response) {
                        ToastUtils.show("网络连接失败");
                    }
                });
                break;
        }
    }
}
