/*
 * Shows menu entries as a label and an icon, with the icon taken as a drawable resource id from
 * the pair's second element.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.belvovio.omk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderMenuAdapter extends BaseQuickAdapter<Pair<String, Integer>, BaseViewHolder> {

    public OrderMenuAdapter(int layoutResId, @Nullable List<Pair<String, Integer>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, Integer> item) {

        helper.setText(R.id.name , item.first);
        // The integer is applied as the view's background resource, so it must be a valid drawable
        // id.
        helper.setBackgroundRes(R.id.image , item.second);
    }
}
