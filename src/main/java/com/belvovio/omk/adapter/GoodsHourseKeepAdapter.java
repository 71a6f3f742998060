/*
 * Binds any GoodsDetailVo subtype into a card with photo, title, intro and unit price, and makes
 * the whole card open GoodsDetailActivity for that item.
 */
package com.belvovio.omk.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.GoodsDetailVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.ui.GoodsDetailActivity;
import com.belvovio.omk.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A merchant's service goods (and, through GoodsAdapter, the home-service grid's); a tap opens
 * the goods detail.
 */
public class GoodsHourseKeepAdapter<T extends GoodsDetailVo> extends BaseQuickAdapter<T, BaseViewHolder> {

    public GoodsHourseKeepAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final T item) {
        ImageView goodsImage = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext, item.getPhoto(), goodsImage);
        helper.setText(R.id.goods_name, item.getTitle());
        helper.setText(R.id.sub, item.getIntro());
        // The price goes through Util.decimalFormatMoney and the unit follows a slash, giving
        // "￥<price>/<unit>".
        helper.setText(R.id.price, "￥" + Util.decimalFormatMoney(item.getPrice()) + "/" + item.getUnit());
        // A new listener is set on every bind because rows are recycled; the captured final item
        // is the one now shown in the row.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The detail screen receives appoint_id under the key "goods_id".
                intent.putExtra("goods_id", item.getAppoint_id());
                mContext.startActivity(intent);
            }
        });
    }
}
