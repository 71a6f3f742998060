/*
 * Binds an AppointVo into a row with photo, title, intro, price per unit and location text.
 * Tapping the row opens GoodsDetailActivity for that appointment.
 */
package com.belvovio.omk.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.AppointVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.ui.GoodsDetailActivity;
import com.belvovio.omk.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 预约Adapter
 */
public class AppointAdapter extends BaseQuickAdapter<AppointVo, BaseViewHolder> {

    public AppointAdapter(int layoutResId, @Nullable List<AppointVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointVo item) {
        ImageView goodsImage = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext, item.getPhoto(), goodsImage);
        helper.setText(R.id.goods_name, item.getTitle());
        helper.setText(R.id.sub, item.getIntro());
        // The price is formatted by Util.decimalFormatMoney and then joined to the unit with a
        // slash, so the text reads as the formatted price, a "/", then the unit.
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice()) + "/" + item.getUnit());
        helper.setText(R.id.address, item.getD());
        // A new listener is set on each bind, which replaces the one left from whatever item the
        // recycled row showed before.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The appointment id is passed under the goods_id extra key.
                intent.putExtra("goods_id", item.getAppoint_id());
                mContext.startActivity(intent);
            }
        });
    }
}
