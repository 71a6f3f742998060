/*
 * Binds each HourseKeepVo into a card with its photo and category name.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.HourseKeepVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Home-service category cards; "more" and the image are child-click targets for the caller.
 */
public class HouseKeepAdapter extends BaseQuickAdapter<HourseKeepVo, BaseViewHolder> {

    public HouseKeepAdapter(int layoutResId, @Nullable List<HourseKeepVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HourseKeepVo item) {
        ImageView imageView = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext, item.getPhoto(), imageView);
        helper.setText(R.id.name, item.getCate_name());
        // Registers both views as child-click targets, so the adapter's item-child-click listener
        // receives taps on either and the view id tells the caller which one was hit.
        helper.addOnClickListener(R.id.more).addOnClickListener(R.id.goods_img);
    }
}
