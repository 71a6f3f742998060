/*
 * Shows one cloud-purchase item: it reads goods_id from the intent, requests that item's detail,
 * and fills in the image, title, price line and a countdown. The detail's status picks one of
 * three looks: "0" counts down to the end date using the device clock, "1" shows the item as ended
 * with a zero countdown, and any other value counts down to the start date using the server's
 * now_time. The countdown style is collected in a DynamicConfig.Builder and a BackgroundInfo that
 * each branch changes, and it is applied once at the end through dynamicShow.
 */
package com.belvovio.omk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.CloudDetailVo;
import com.belvovio.omk.glide.GlideImageLoader;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.hjq.bar.TitleBar;
import com.zrq.spanbuilder.Spans;
import com.zrq.spanbuilder.TextStyle;

public class CloudDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.goods_img)
    ImageView goodsImg;
    @BindView(R.id.goods_name)
    SuperTextView goodsName;
    @BindView(R.id.cv_countdownView)
    CountdownView cvCountdownView;
    @BindView(R.id.activity_status)
    RelativeLayout activityStatus;
    /**
     * Taken from the "goods_id" intent extra and sent unchanged as the detail request's key.
     */
    private String goods_id;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.price_join_number)
    TextView priceJoinNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_detail);
        ButterKnife.bind(this);
        initToolBar(title, "云购详情", "");
        goods_id = getIntent().getStringExtra("goods_id");

        // Created outside the callback so the anonymous handler can capture them and change their
        // colors inside the status branches before the single dynamicShow call.
        DynamicConfig.Builder dynamicConfigBuilder = new DynamicConfig.Builder();
        DynamicConfig.BackgroundInfo backgroundInfo = new DynamicConfig.BackgroundInfo();

        IHttpService.getInstance().getCloudDetail(goods_id, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                //设置时间字体大小和颜色
                backgroundInfo.setSize(30f).setRadius(3f).setShowTimeBgDivisionLine(false);
                // Base countdown style shared by all three branches: white 12f bold digits, hours
                // to seconds, and no days or milliseconds. The branches below change only the
                // colors.
                dynamicConfigBuilder.setTimeTextSize(12f).setTimeTextColor(0xffffffff)
                        .setTimeTextBold(true).setSuffixTextColor(Color.parseColor("#CACACA")).setSuffixTextSize(12f)
                        .setBackgroundInfo(backgroundInfo).setShowDay(false).setConvertDaysToHours(true).setShowHour(true).
                        setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals(
                        "success")) {
                    CloudDetailVo cloudDetailVo = JSONObject.parseObject(jsonObject.getString("detail"), CloudDetailVo.class);
                    GlideImageLoader.getInstance().displayImage(CloudDetailActivity.this, cloudDetailVo.getPhoto(), goodsImg);
                    // Every status branch below calls start again with its own value or stops
                    // the countdown, so this first duration is always replaced.
                    cvCountdownView.start(cloudDetailVo.getNew_bg_date());
                    goodsName.setLeftString(cloudDetailVo.getTitle());
                    goodsName.setLeftBottomString("￥" + cloudDetailVo.getSettlement_price());
                    goodsName.setLeftTextIsBold(true);
                    // All three branches assign builder, so it is never null by the time it is set
                    // on priceJoinNumber.
                    Spans builder = null;
                    if (cloudDetailVo.getStatus().equals("0")) {
                        builder = Spans.builder()
                                .text("￥", 12, 0xffffffff).style(TextStyle.BOLD)
                                .text(cloudDetailVo.getSettlement_price(), 30, 0xffffffff).style(TextStyle.BOLD)
                                .text("\t\t" + cloudDetailVo.getJoin() + "人已抢", 11, 0xffffffff)
                                .build();
                        backgroundInfo.setColor(Color.parseColor("#FF5000"));
                        dynamicConfigBuilder.setSuffixTextColor(Color.parseColor("#FF5000"));

                        // Remaining time is the end date minus the server's now_time in
                        // milliseconds. For example, an end of 1,000,000 and a now_time of 940,000
                        // gives 60,000 ms, shown as one minute.
                        cvCountdownView.start(cloudDetailVo.getNew_end_date() - cloudDetailVo.getNow_time());
                        activityStatus.setBackgroundResource(R.mipmap.bg_activity_ing);
                        status.setText("距离活动结束还有");
                        status.setTextColor(Color.parseColor("#FF5000"));
                    } else if (cloudDetailVo.getStatus().equals("1")) {
                        // An ended activity stops the countdown and leaves it at 00:00:00.
                        cvCountdownView.stop();
                        cvCountdownView.allShowZero();
                        status.setText("已结束");
                        builder = Spans.builder()
                                .text("￥", 12, 0xffffffff).style(TextStyle.BOLD)
                                .text(cloudDetailVo.getSettlement_price(), 30, 0xffffffff).style(TextStyle.BOLD)
                                .text("\t\t已结束", 11, 0xffffffff)
                                .build();
                        status.setTextColor(Color.parseColor("#CACACA"));
                        backgroundInfo.setColor(Color.parseColor("#CACACA"));
                        activityStatus.setBackgroundResource(R.mipmap.bg_activity_over);
                        dynamicConfigBuilder.setSuffixTextColor(Color.parseColor("#CACACA"));
                    } else {
                        builder = Spans.builder()
                                .text("￥", 12, 0xffffffff).style(TextStyle.BOLD)
                                .text(cloudDetailVo.getSettlement_price(), 30, 0xffffffff).style(TextStyle.BOLD)
                                .text("\t\t暂未开始", 11, 0xffffffff)
                                .build();

                        // Like status "0", the start countdown is measured against the server's
                        // now_time. For example, new_bg_date 5,000,000 with now_time 4,700,000
                        // starts a 300,000 ms (five minute) countdown.
                        status.setText("距离活动开始还有");
                        status.setTextColor(Color.parseColor("#41C79D"));
                        activityStatus.setBackgroundResource(R.mipmap.bg_activity_no_start);
                        backgroundInfo.setColor(Color.parseColor("#41C79D"));
                        dynamicConfigBuilder.setSuffixTextColor(Color.parseColor("#41C79D"));
                        //倒计时到活动开始
                        cvCountdownView.start(cloudDetailVo.getNew_bg_date() - cloudDetailVo.getNow_time());
                    }

                    priceJoinNumber.setText(builder);
                }


                // Runs even when status is not "success", in which case only the base style set
                // above is applied.
                cvCountdownView.dynamicShow(dynamicConfigBuilder.build());
            }

            @Override
            public void requestError(String msg) {
            }
        });

    }


}
