/*
 * Binds a CloudVo into a card with image, title, join count and price, and shows progress toward a
 * participant cap when there is one. Tapping the card opens CloudDetailActivity with the item's
 * goods id.
 */
package com.belvovio.omk.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.CloudVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.ui.CloudDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 云拼数据适配器
 */
public class CloudAdapter extends BaseQuickAdapter<CloudVo, BaseViewHolder> {

    public CloudAdapter(int layoutResId, @Nullable List<CloudVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudVo item) {
        ImageView goodsImage = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext, item.getPhoto(), goodsImage);
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        TextView person_number = helper.getView(R.id.person_number);
        // The join count is followed by a participation label.
        helper.setText(R.id.sub,item.getJoin()+"人参加");
        helper.setText(R.id.title,item.getTitle());
        // settlement_price is shown as is, without money formatting, followed by a zone label.
        helper.setText(R.id.price,item.getSettlement_price()+"元专区");
        // Here getPrice() serves as the participant cap. A value of 0 means no limit, so the bar
        // is hidden and a no-limit label is shown instead.
        if(item.getPrice()==0){
            progressBar.setVisibility(View.GONE);
            person_number.setText("无人数限制");
        }else {
            // For example, a price of 20 and a join count of 5 draw a quarter-filled bar, and the
            // total text names 20.
            progressBar.setMax(item.getPrice());
            progressBar.setProgress(item.getJoin());
            person_number.setText("共"+item.getPrice()+"人参加");
            // The bar is made visible again in this branch because a recycled row may have had it
            // hidden by the zero-cap branch.
            progressBar.setVisibility(View.VISIBLE);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CloudDetailActivity.class);
                // The detail screen receives goods_id, not an id specific to the cloud item.
                intent.putExtra("goods_id", item.getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }
}
