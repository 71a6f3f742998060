/*
 * Lists service categories as tags and highlights the one whose adapter position equals the stored
 * position. The highlighted tag gets a color_FCE9D9 background with color_FF8B10 text, and the
 * other tags use color_F4F4F4 with the home text color.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.ProjectServiceVo;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectServiceAdapter extends BaseQuickAdapter<ProjectServiceVo, BaseViewHolder> {

    private int position = -1;

    public ProjectServiceAdapter(int layoutResId, @Nullable List<ProjectServiceVo> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // This only stores the index and does not rebind rows. The highlight moves only after the
        // caller refreshes the list, for example with notifyDataSetChanged.
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectServiceVo item) {
        final RadiusTextView radiusTextView = helper.getView(R.id.name);
        radiusTextView.setText(item.getCate_name());
        if (position == helper.getAdapterPosition()) {
            radiusTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext , R.color.color_FCE9D9));
            radiusTextView.setTextColor(ContextCompat.getColor(mContext , R.color.color_FF8B10));
        } else {
            radiusTextView.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext , R.color.color_F4F4F4));
            radiusTextView.setTextColor(ContextCompat.getColor(mContext , R.color.home_text_color));
        }
    }
}
