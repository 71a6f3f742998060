/*
 * Lists CityAreaVo entries by area_name alone.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.CityAreaVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Areas in the merchant list's drop-down filter; clicks are wired by the caller.
 */
public class MerchantCitySortAdapter extends BaseQuickAdapter<CityAreaVo, BaseViewHolder> {

    public MerchantCitySortAdapter(int layoutResId, @Nullable List<CityAreaVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAreaVo item) {
        // area_id and city_id stay in the item and are not shown.
        helper.setText(R.id.name, item.getArea_name());
    }
}
