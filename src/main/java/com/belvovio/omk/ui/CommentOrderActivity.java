/*
 * Shows the service being reviewed and posts a star rating with a text review for one order.
 * onCreate reads either the "orderVo" extra or, when that is absent, the three detail extras, then
 * fills order_id, the service photo and title, and the shop name before wiring the submit button.
 * The submit handler sends order_id, the current star mark and the trimmed text. The server's
 * "data" text is toasted on every response, and the screen closes only when "status" is "success".
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.AppointVo;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.bean.OrderDetailVo;
import com.belvovio.omk.bean.OrderVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.widget.StarBar;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

/**
 * Reviews a completed order: from the order list ("orderVo") or the order detail ("orderDetailVo",
 * "merchantVo", "appointVo").
 */
public class CommentOrderActivity extends BaseActivity {

    /**
     * Set once in onCreate from whichever extra is present and read later by the submit listener.
     */
    private String order_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_order);
        initToolBar((TitleBar) findViewById(R.id.title), "评价订单", "");
        OrderVo orderVo = getIntent().getParcelableExtra("orderVo");
        AppointVo appointVo;
        String shopName;
        // The list entry carries the appoint inside the order, while the detail path passes it as
        // its own extra and takes the shop name from the merchant instead.
        if (orderVo != null) {
            order_id = orderVo.getOrder_id();
            appointVo = orderVo.getAppoints();
            shopName = orderVo.getShop_name();
        } else {
            OrderDetailVo orderDetailVo = getIntent().getParcelableExtra("orderDetailVo");
            MerchantVo merchantVo = getIntent().getParcelableExtra("merchantVo");
            order_id = orderDetailVo.getOrder_id();
            appointVo = getIntent().getParcelableExtra("appointVo");
            shopName = merchantVo.getShop_name();
        }
        GlideImageLoader.getInstance().displayImage(this, appointVo.getPhoto(), (ImageView) findViewById(R.id.goods_img));
        ((TextView) findViewById(R.id.goods_name)).setText(appointVo.getTitle());
        ((TextView) findViewById(R.id.shop_name)).setText(shopName);
        final StarBar star = findViewById(R.id.star);
        // The bar starts at five stars, so submitting without touching it sends a rating of 5.
        star.setStarMark(5);
        final EditText contents = findViewById(R.id.contents);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review text is trimmed, so whitespace-only input goes out as an empty
                // string.
                IHttpService.getInstance().orderComment(order_id, star.getStarMark(), contents.getText().toString().trim(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        ToastUtils.show(jsonObject.getString("data"));
                        // On a failed status the activity stays open with the typed text, so the
                        // user can change it and submit again.
                        if (jsonObject.getString("status").equals("success")) {
                            finish();
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
            }
        });
    }
}
