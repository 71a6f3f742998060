/*
 * Binds each IntegralListVo as a row of intro text, formatted time and amount.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.IntegralListVo;
import com.belvovio.omk.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Balance, points or prestige log rows: what happened, when, and the signed change.
 */
public class IntegralListAdapter extends BaseQuickAdapter<IntegralListVo, BaseViewHolder> {

    public IntegralListAdapter(int layoutResId, @Nullable List<IntegralListVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListVo item) {
        helper.setText(R.id.name, item.getIntro());
        // Minute-precision time, e.g. "yyyy-MM-dd HH:mm".
        helper.setText(R.id.time, Util.longToString(item.getCreate_time(), "yyyy-MM-dd HH:mm"));
        // The amount is shown as the bean supplies it; no sign or formatting is added here.
        helper.setText(R.id.number, item.getNum());
    }
}
