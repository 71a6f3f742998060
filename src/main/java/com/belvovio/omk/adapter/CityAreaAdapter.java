/*
 * Lists district names as rounded labels and highlights the one whose adapter position equals the
 * stored position.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.CityAreaVo;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CityAreaAdapter extends BaseQuickAdapter<CityAreaVo, BaseViewHolder> {
    /**
     * Starts at -1, so no row matches it until setPosition is called.
     */
    private int position=-1;
    public CityAreaAdapter(int layoutResId, @Nullable List<CityAreaVo> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Only stores the index. Rows change color when they are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAreaVo item) {
        RadiusTextView radiusTextView=helper.getView(R.id.name);
        radiusTextView.setText(item.getArea_name());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // highlight from its previous item.
        if(position==helper.getAdapterPosition()){
            radiusTextView.getDelegate().setBackgroundColor( ContextCompat.getColor(mContext, R.color.color_FCE9D9));
            radiusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
        }else {
            radiusTextView.getDelegate().setBackgroundColor( ContextCompat.getColor(mContext, R.color.color_F4F4F4));
            radiusTextView.setTextColor(ContextCompat.getColor(mContext, R.color.home_text_color));
        }
    }
}
