/*
 * Binds one order per row in a BaseQuickAdapter list. It shows the order's goods, price, quantity
 * and shop name, then uses the order status to set the status label and three action buttons. The
 * buttons only register child clicks, so the screen that owns this adapter does the real work.
 * That screen must tell buttons apart by view id and by the order's status, because the same
 * button has different labels in different statuses.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.OrderVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.util.Util;
import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderVo, BaseViewHolder> {

    public OrderAdapter(int layoutResId, @Nullable List<OrderVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderVo item) {
        final ImageView imageView = helper.getView(R.id.goods_img);
        final TextView statusTextView = helper.getView(R.id.status);

        // The photo, title, price and unit all come from item.getAppoints(), so an order without
        // that object cannot be bound.
        GlideImageLoader.getInstance().displayImage(mContext, item.getAppoints().getPhoto(), imageView);
        helper.setText(R.id.goods_name, item.getAppoints().getTitle());
        // The price line is the formatted price, a slash and the unit. For example, price 30 with
        // unit "次" shows the formatted 30 followed by "/次".
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getAppoints().getPrice()) + "/" + item.getAppoints().getUnit());
        helper.setText(R.id.number, "X " + item.getNum());
        helper.setText(R.id.shop_name, item.getShop_name());

        //左边按钮
        RadiusTextView menuTextView01 = helper.getView(R.id.menu_01);

        //中间按钮
        RadiusTextView menuTextView02 = helper.getView(R.id.menu_02);

        //右边按钮
        RadiusTextView menuTextView03 = helper.getView(R.id.menu_03);

        // These clicks go to the adapter's item-child click listener, not to per-button handlers.
        // Registering them on every bind keeps recycled rows wired.
        helper.addOnClickListener(R.id.menu_01);
        helper.addOnClickListener(R.id.menu_02);
        helper.addOnClickListener(R.id.menu_03);

        //状态（0未付款 1已付款 2已派单 3退款中 4已退款 8已完成）
        switch (item.getStatus()) {
            // Each known status sets the visibility of all three buttons. Row views are recycled,
            // so a button shown for an earlier order would otherwise stay visible. Gray text with
            // a light stroke marks secondary actions, and color_FF8B10 text and stroke marks the
            // main one.
            case "8":
                statusTextView.setText("已完成");
                menuTextView01.setVisibility(View.GONE);

                menuTextView02.setVisibility(View.VISIBLE);
                menuTextView02.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView02.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                menuTextView02.setText("查看详情");

                menuTextView03.setVisibility(View.VISIBLE);
                // Only "0" counts as not yet reviewed. Any other value makes the right button
                // delete the order instead.
                if (item.getComment_status().equals("0")){
                    //0-未评论
                    menuTextView03.setText("去评价");
                }else {
                    //1-已评论
                    menuTextView03.setText("删除订单");
                }
                menuTextView03.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                menuTextView03.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                break;
            // Unpaid is the only status that shows the left button, so menu_01 clicks can occur
            // only for status "0" rows.
            case "0":
                statusTextView.setText("未付款");
                menuTextView01.setVisibility(View.VISIBLE);
                menuTextView01.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView01.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                menuTextView01.setText("取消订单");

                menuTextView02.setVisibility(View.VISIBLE);
                menuTextView02.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView02.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                menuTextView02.setText("查看详情");

                menuTextView03.setVisibility(View.VISIBLE);
                menuTextView03.setText("立即付款");
                menuTextView03.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                menuTextView03.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                break;
            // After payment the middle slot is the refund request, and "view details" moves to the
            // right button in the gray secondary style.
            case "1":
                statusTextView.setText("已付款");
                menuTextView01.setVisibility(View.GONE);

                menuTextView02.setVisibility(View.VISIBLE);
                menuTextView02.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView02.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                menuTextView02.setText("退款申请");

                menuTextView03.setVisibility(View.VISIBLE);
                menuTextView03.setText("查看详情");
                menuTextView03.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView03.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                break;
            case "2":
                statusTextView.setText("已派单");
                menuTextView01.setVisibility(View.GONE);

                menuTextView02.setVisibility(View.VISIBLE);
                menuTextView02.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView02.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                menuTextView02.setText("查看详情");

                menuTextView03.setVisibility(View.VISIBLE);
                menuTextView03.setText("确认完成");
                menuTextView03.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                menuTextView03.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                break;
            case "3":
                statusTextView.setText("退款中");
                menuTextView01.setVisibility(View.GONE);

                menuTextView02.setVisibility(View.VISIBLE);
                menuTextView02.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView02.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                menuTextView02.setText("查看详情");

                menuTextView03.setVisibility(View.VISIBLE);
                menuTextView03.setText("取消退款");
                menuTextView03.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                menuTextView03.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_FF8B10));
                break;
            case "4":
                statusTextView.setText("已退款");
                menuTextView01.setVisibility(View.GONE);

                menuTextView02.setVisibility(View.VISIBLE);
                menuTextView02.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView02.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                menuTextView02.setText("查看详情");

                menuTextView03.setVisibility(View.VISIBLE);
                menuTextView03.setText("删除订单");
                menuTextView03.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
                menuTextView03.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.color_ccc));
                break;
            // A status outside 0–4 and 8 changes nothing. The label and buttons keep whatever the
            // recycled view last showed.
            default:
                break;
        }
    }
}
