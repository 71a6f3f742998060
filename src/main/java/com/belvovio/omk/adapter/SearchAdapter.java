/*
 * Binds mixed search results in which each row is either a merchant or a goods item, chosen by
 * whether getType() equals "商家". Both display and tap handling depend on that type. Merchants show
 * their shop name with no price and open MerchantDetailActivity, and all other types show the
 * title and price and open GoodsDetailActivity.
 */
package com.belvovio.omk.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.SearchVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.ui.GoodsDetailActivity;
import com.belvovio.omk.ui.MerchantDetailActivity;
import com.belvovio.omk.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchVo, BaseViewHolder> {

    public SearchAdapter(int layoutResId, @Nullable List<SearchVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchVo item) {
        // The title is set first as the default. For merchants it is overwritten by the shop name
        // just below.
        helper.setText(R.id.merchant_name, item.getTitle());
        if (item.getType().equals("商家")) {
            helper.setText(R.id.merchant_name, item.getShop_name());
            // The price is cleared explicitly so a recycled row does not keep a price from a goods
            // result.
            helper.setText(R.id.price, "");
        } else {
            helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice()));
        }
        helper.setText(R.id.type, item.getType());
        final ImageView imageView = helper.getView(R.id.merchant_logo);
        GlideImageLoader.getInstance().displayImage(mContext, item.getLogo(), imageView);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merchants are opened by shop id under "merchant_id". Other results are opened by
                // appoint id under "goods_id".
                if (item.getType().equals("商家")){
                    Intent intent = new Intent(mContext, MerchantDetailActivity.class);
                    intent.putExtra("merchant_id" , item.getShop_id());
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    intent.putExtra("goods_id" , item.getAppoint_id());
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
