/*
 * Shows the current user's avatar, nickname and id, plus a QR code built from a registration link
 * that carries that id. All of this data comes from a UserInfo object read from Hawk storage under
 * the "userInfo" key. That object must have been saved before this screen opens, since every value
 * is read from it without a check.
 */
package com.belvovio.omk.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.allen.library.CircleImageView;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 我的推荐码
 */
public class UserRecommendCodeActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.user_head_img)
    CircleImageView userHeadImg;
    @BindView(R.id.nam)
    TextView nam;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.title_layout)
    TextView titleLayout;
    @BindView(R.id.recommend_id)
    TextView recommendId;
    @BindView(R.id.copy)
    RadiusTextView copy;
    @BindView(R.id.zxing_title)
    TextView zxingTitle;
    @BindView(R.id.zxing_img)
    ImageView zxingImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_recommend);
        ButterKnife.bind(this);
        initToolBar(title, "我的推荐码", "");
        UserInfo userInfo= Hawk.get("userInfo");
        GlideImageLoader.getInstance().displayHeaderImage(this,userInfo.getFace(),userHeadImg);
        nam.setText(userInfo.getNickname());
        recommendId.setText(userInfo.getUser_id());
        // The QR payload is the registration link with reid set to the user's id. The image is
        // rendered as a 180dp square, converted to pixels for the current screen density, and the
        // trailing null passes no bitmap.
        Bitmap codeImage = CodeUtils.createImage("http://www.shop.example/wap/passport/register.html?reid="+userInfo.getUser_id(), DensityUtil.dp2px(180), DensityUtil.dp2px(180), null);
        zxingImg.setImageBitmap(codeImage);
    }
}
