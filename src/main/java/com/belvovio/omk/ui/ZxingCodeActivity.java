/*
 * Displays a merchant's code image. onCreate takes the MerchantVo passed in the launching intent
 * under "merchantVo", titles the screen with its shop name, and requests the code for its shop id.
 * The response's "data" string is handed to GlideImageLoader as the image source for the zxing
 * ImageView.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;

public class ZxingCodeActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.zxing)
    ImageView zxing;
    @BindView(R.id.labeled)
    RelativeLayout labeled;
    private MerchantVo merchantVo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_code);
        ButterKnife.bind(this);

        // The intent must carry this extra; without it the next line fails on null.
        merchantVo = getIntent().getParcelableExtra("merchantVo");
        initToolBar(title, merchantVo.getShop_name(), "");

        IHttpService.getInstance().getMerchantCode(merchantVo.getShop_id(), new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                JSONObject jsonObject = JSON.parseObject(data);
                GlideImageLoader.getInstance().displayImage(ZxingCodeActivity.this, jsonObject.getString("data"), zxing);
            }

            // On failure the image view keeps whatever the layout gave it.
            @Override
            public void requestError(String error) {

            }
        });
    }
}
