/*
 * Binds each MerchantVo into a row with logo, name, address and phone, and makes the whole row
 * open MerchantDetailActivity.
 */
package com.belvovio.omk.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.MerchantVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.ui.MerchantDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Merchant rows; a tap opens the merchant's page.
 */
public class MerchantAdapter extends BaseQuickAdapter<MerchantVo, BaseViewHolder> {

    public MerchantAdapter(int layoutResId, @Nullable List<MerchantVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantVo item) {
        ImageView logo = helper.getView(R.id.merchant_logo);
        GlideImageLoader.getInstance().displayImage(mContext, item.getLogo(), logo);
        helper.setText(R.id.merchant_name, item.getShop_name());
        helper.setText(R.id.address, item.getAddr());
        helper.setText(R.id.phone, item.getMobile());
        // The listener is replaced on every bind because a recycled row would otherwise still open
        // the merchant it showed before.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                // shop_id travels under the key "merchant_id", so the receiving screen must read
                // that key.
                intent.putExtra("merchant_id", item.getShop_id());
                mContext.startActivity(intent);
            }
        });
    }
}
