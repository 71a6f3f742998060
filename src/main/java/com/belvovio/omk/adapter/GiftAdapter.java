/*
 * Binds each GiftVo into a list row: image through the shared Glide loader, title, points,
 * quantity and time.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.GiftVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Points-mall exchanges the user made: goods, points per item, quantity and date.
 */
public class GiftAdapter extends BaseQuickAdapter<GiftVo, BaseViewHolder> {

    public GiftAdapter(int layoutResId, @Nullable List<GiftVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftVo item) {
        ImageView goodsImage = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext, item.getFace_pic(), goodsImage);
        helper.setText(R.id.goods_name, item.getTitle());
        // e.g. integral 50 shows as "50积分", and num 2 on the next line as "x2".
        helper.setText(R.id.score, item.getIntegral() + "积分");
        helper.setText(R.id.number, "x" + item.getNum());
        // create_time is formatted by Util.longToString to minute precision.
        helper.setText(R.id.time, Util.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
    }
}
