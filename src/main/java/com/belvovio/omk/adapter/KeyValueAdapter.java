/*
 * Generic two-column rows bound from android.util.Pair values, with no click handling.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.belvovio.omk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Label/value rows: first is the label, second the value.
 */
public class KeyValueAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {

    public KeyValueAdapter(int layoutResId, @Nullable List<Pair<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, String> item) {
        // Each half is passed straight to setText without checks or formatting.
        helper.setText(R.id.key, item.first);
        helper.setText(R.id.value, item.second);
    }
}
