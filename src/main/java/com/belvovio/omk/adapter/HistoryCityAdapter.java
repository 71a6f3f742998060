/*
 * Shows each HistoryCity by name; this adapter sets no listeners of its own.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.DB.HistoryCity;
import com.belvovio.omk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Recently picked cities in the city picker; clicks are wired by CityPickerAdapter.
 */
public class HistoryCityAdapter extends BaseQuickAdapter<HistoryCity, BaseViewHolder> {

    public HistoryCityAdapter(int layoutResId, @Nullable List<HistoryCity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCity item) {
        // cityId and createTime are carried in the item but not displayed.
        helper.setText(R.id.area_name, item.getName());
    }
}
