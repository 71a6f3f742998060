package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.MerchantSortVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Sort options in the merchant list's drop-down filter; clicks are wired by the caller.
 */
public class MerchantSortAdapter extends BaseQuickAdapter<MerchantSortVo, BaseViewHolder> {

    public MerchantSortAdapter(int layoutResId, @Nullable List<MerchantSortVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantSortVo item) {
        helper.setText(R.id.name, item.getName());
    }
}
