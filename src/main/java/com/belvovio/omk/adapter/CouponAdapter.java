/*
 * Shows a coupon's amount, title and end date, and picks the card background from its state
 * string.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.CouponVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponVo, BaseViewHolder> {
    public CouponAdapter(int layoutResId, @Nullable List<CouponVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponVo item) {
        RelativeLayout rootView = helper.getView(R.id.root_view);
        // The amount is prefixed with the full-width yen sign and shown without number formatting.
        helper.setText(R.id.amount,"￥"+item.getCardmoney());
        helper.setText(R.id.name,item.getTitle());
        helper.setText(R.id.end_time,item.getEnd_date());
        // State is compared as a string. "0" gets the bg_coupon_card_no background, "1" and "2"
        // share the used-card background, and any other value leaves the background as it was.
        switch (item.getState()){
            case "0":
                rootView.setBackgroundResource(R.mipmap.bg_coupon_card_no);
                break;
            case "1":
                rootView.setBackgroundResource(R.mipmap.bg_coupon_card_used);
                break;
            case "2":
                rootView.setBackgroundResource(R.mipmap.bg_coupon_card_used);
                break;
        }
    }
}
