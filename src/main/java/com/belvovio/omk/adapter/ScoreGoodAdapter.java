/*
 * Lists goods that can be bought with points. Each row shows the image, the title, a
 * struck-through original price, the remaining stock and the points cost. Tapping a row opens
 * IntegralDetailActivity for that goods id.
 */
package com.belvovio.omk.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.ScoreGoodsVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.ui.IntegralDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zrq.spanbuilder.Spans;

import java.util.List;

public class ScoreGoodAdapter extends BaseQuickAdapter<ScoreGoodsVo, BaseViewHolder> {

    public ScoreGoodAdapter(int layoutResId, @Nullable List<ScoreGoodsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScoreGoodsVo item) {
        final ImageView imageView = helper.getView(R.id.goods_img);
        GlideImageLoader.getInstance().displayImage(mContext, item.getFace_pic(), imageView);
        helper.setText(R.id.goods_name, item.getTitle());
        // The original price is built as a span with size 10, gray, and a strikethrough line.
        helper.setText(R.id.price, Spans.builder()
                .text("原价:" + item.getPrice(), 10, ContextCompat.getColor(mContext, R.color.color_777777))
                .deleteLine()
                .build());
        // Remaining stock is total minus exchanged. For example, num 50 with exchange_num 12 shows
        // "剩余38".
        helper.setText(R.id.number, "剩余" + (item.getNum() - item.getExchange_num()));
        helper.setText(R.id.score, item.getIntegral() + "积分");

        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, IntegralDetailActivity.class);
                intent.putExtra("goods_id", item.getGoods_id());
                mContext.startActivity(intent);
            }
        });

    }
}
