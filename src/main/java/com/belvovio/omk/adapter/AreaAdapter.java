/*
 * Shows each district's area_name as a single text row. CityPickerAdapter builds one for its area
 * grid and handles its clicks through the library's item click listener.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.CityAreaVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 城市分区
 */
public class AreaAdapter extends BaseQuickAdapter<CityAreaVo, BaseViewHolder> {

    public AreaAdapter(int layoutResId, @Nullable List<CityAreaVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAreaVo item) {
        helper.setText(R.id.area_name,item.getArea_name());
    }
}
