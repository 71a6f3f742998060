/*
 * Lists MerchantTypeVo entries by cate_name alone.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.MerchantTypeVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Categories in the merchant list's drop-down filter; clicks are wired by the caller.
 */
public class MerchantTypeAdapter extends BaseQuickAdapter<MerchantTypeVo, BaseViewHolder> {

    public MerchantTypeAdapter(int layoutResId, @Nullable List<MerchantTypeVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantTypeVo item) {
        // Only the category name is bound; the rest of the item stays available to the caller's
        // click handler.
        helper.setText(R.id.name, item.getCate_name());
    }
}
