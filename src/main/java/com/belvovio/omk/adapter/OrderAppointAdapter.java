package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.AppointVo;
import com.belvovio.omk.bean.OrderInfo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds the goods lines of one order, with the quantity taken from a single OrderInfo shared by
 * every row when one is given, else from each item.
 */
public class OrderAppointAdapter extends BaseQuickAdapter<AppointVo, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; with the two-argument one it stays null and
     * each row shows its item's own quantity.
     */
    private OrderInfo num;

    public OrderAppointAdapter(int layoutResId, @Nullable List<AppointVo> data ,OrderInfo num) {
        super(layoutResId, data);
        this.num = num;
    }

    public OrderAppointAdapter(int layoutResId, @Nullable List<AppointVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointVo item) {
        final ImageView imageView = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext, item.getPhoto(), imageView);
        helper.setText(R.id.goods_name , item.getTitle());
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice()) + "/" + item.getUnit());
        // With an OrderInfo every row shows its quantity, num.getNum(), whatever the item.
        helper.setText(R.id.number , "X " + (num != null ? num.getNum() : item.getNum()));
    }
}
