/*
 * Binds an AddressVo into an address row with name, phone and full address. The edit and delete
 * buttons are reported as child clicks rather than whole-row clicks.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.AddressVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressVo, BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<AddressVo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddressVo item) {
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.mobile,item.getMobile());
        // Area name and street address are joined directly, with no separator between them.
        helper.setText(R.id.address,item.getArea_name()+item.getAddr());
        // These ids reach the screen through the adapter's item-child click listener, not the row
        // click listener.
        helper.addOnClickListener(R.id.editor);
        helper.addOnClickListener(R.id.delete);
    }
}
