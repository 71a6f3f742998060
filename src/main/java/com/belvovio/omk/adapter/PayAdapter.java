/*
 * Lists payment methods with a radio-style mark that shows the single selected row. setPosition
 * stores the choice and rebinds every row, and convert compares each row's adapter position
 * against it.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.PayVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<PayVo, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing starts selected.
     */
    private int position = -1;

    public PayAdapter(int layoutResId, @Nullable List<PayVo> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        // A full rebind is needed so the previously selected row also switches back to the
        // unselected icon.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVo item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.name_sub, item.getSubName());
        helper.setBackgroundRes(R.id.image_recourse, item.getPayIcon());
        final ImageView imageView = helper.getView(R.id.status);
        if (position == helper.getAdapterPosition()) {
            imageView.setBackgroundResource(R.mipmap.ic_radio_selected);
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_radio_un_selected);
        }

    }
}
