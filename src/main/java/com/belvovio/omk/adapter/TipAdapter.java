/*
 * Lists AMap input tips, putting each tip's name in the first text view and its address in the
 * second.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 输入提示数据适配器
 */
public class TipAdapter extends
        BaseQuickAdapter<Tip, BaseViewHolder> {

	public TipAdapter(int layoutResId, @Nullable List<Tip> data) {
		super(layoutResId, data);
	}

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
		helper.setText(R.id.online_user_list_item_textview, item.getName());
		helper.setText(R.id.online_user_list_item, item.getAddress());
    }
}
