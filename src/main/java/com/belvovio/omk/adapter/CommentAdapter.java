/*
 * Fills a comment row with the commenter's nickname, the comment text, an avatar, the creation
 * date and a star rating taken from a CommentsVo.
 */
package com.belvovio.omk.adapter;

import android.support.annotation.Nullable;

import com.belvovio.omk.R;
import com.belvovio.omk.bean.CommentsVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.util.Util;
import com.allen.library.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

/**
 * 评论Adapter
 */
public class CommentAdapter extends BaseQuickAdapter<CommentsVo, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable List<CommentsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsVo item) {
        // getUsers() is dereferenced for both the nickname and the face, so every comment needs a
        // users object.
        helper.setText(R.id.name,item.getUsers().getNickname());
        helper.setText(R.id.content,item.getContents());
        CircleImageView head_image=helper.getView(R.id.user_head_img);
        // The check only looks for "http" anywhere in the face value. A null face still goes
        // through displayHeaderImage, with an empty path.
        if(item.getUsers().getFace()!=null){
            // relative avatar paths get the server prefix
            GlideImageLoader.getInstance().displayHeaderImage(mContext, !item.getUsers().getFace().contains("http")?"http://www.app-host.example"+item.getUsers().getFace():item.getUsers().getFace(), head_image);
        }else {
            GlideImageLoader.getInstance().displayHeaderImage(mContext, "", head_image);
        }
        // create_time is formatted by Util.longToString with a dotted year-month-day pattern.
        helper.setText(R.id.time,Util.longToString(item.getCreate_time(),"yyyy.MM.dd"));
        ScaleRatingBar simpleRatingBar = (ScaleRatingBar)helper.getView(R.id.simpleRatingBar);
        // The score is passed to the rating bar without any scaling.
        simpleRatingBar.setRating(item.getScore());
    }
}
