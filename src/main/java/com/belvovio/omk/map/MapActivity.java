// Stands in for the merchant's map screen (no map SDK is served): shows its name, address and coordinates.
package com.belvovio.omk.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.MerchantVo;

public class MapActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which return null until the layout is set.
        setContentView(R.layout.activity_map);
        // Requires a MerchantVo extra under "merchantVo"; if it is absent this gives null, and the
        // first getShop_name call throws.
        MerchantVo merchantVo = getIntent().getParcelableExtra("merchantVo");
        initToolBar(findViewById(R.id.title), "商家位置", "");
        ((TextView) findViewById(R.id.merchant_name)).setText(merchantVo.getShop_name());
        ((TextView) findViewById(R.id.address)).setText(merchantVo.getAddr());
        ((TextView) findViewById(R.id.location)).setText("经度 " + merchantVo.getLng() + "，纬度 " + merchantVo.getLat());
    }
}
