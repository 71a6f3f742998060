/*
 * Shows each key/value pair as one row, with the first element in the key view and the second in
 * the value view.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.belvovio.omk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderInfoAapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

    public OrderInfoAapter(int layoutResId, @Nullable List<Pair<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, String> item) {
        helper.setText(R.id.key , item.first);
        helper.setText(R.id.value , item.second);
    }
}
