package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.bean.GoodsVo;

import java.util.List;

/**
 * Service goods cards of the home-service grid; a tap opens the goods detail.
 */
public class GoodsAdapter extends GoodsHourseKeepAdapter<GoodsVo> {

    public GoodsAdapter(int layoutResId, @Nullable List<GoodsVo> data) {
        super(layoutResId, data);
    }
}
