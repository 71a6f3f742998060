/*
 * Shows this month's sign-in record and lets the user sign in for today. onCreate binds the three
 * text views, hooks the sign view to onSign and loads the record with getSignInfo. When onSign
 * succeeds it shows SignDialog and reloads the record, so the counts and the button text change to
 * the signed state. When a response's status is not "success", both requests show the server's
 * "data" text as a toast. Request errors are ignored.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.dialog.SignDialog;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * Daily sign-in: this month's signed days and today's state; signing shows the reward popup.
 */
public class SignActivity extends BaseActivity {
    private TextView signInfo;
    private TextView signDays;
    private TextView sign;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        initToolBar((TitleBar) findViewById(R.id.title), "每日签到", "");
        signInfo = findViewById(R.id.sign_info);
        signDays = findViewById(R.id.sign_days);
        sign = findViewById(R.id.sign);
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSign();
            }
        });
        getSignInfo();
    }

    private void getSignInfo() {
        IHttpService.getInstance().signInfo(new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                JSONObject object = JSONObject.parseObject(response);
                if (!object.getString("status").equals("success")) {
                    ToastUtils.show(object.getString("data"));
                    return;
                }
                JSONObject data = object.getJSONObject("data");
                // Each entry is one signed date of this month, so the list size is the number of
                // days signed.
                List<String> days = data.getJSONArray("days").toJavaList(String.class);
                // For example, three dates and a continuous value of 2 give a first line counting
                // 3 days and a second line counting 2 days.
                signInfo.setText("本月已签到" + days.size() + "天\n连续签到" + data.getIntValue("continuous") + "天");
                // Each date goes on its own line under the heading, in the order the server sends
                // them.
                StringBuilder text = new StringBuilder("本月签到日期：");
                for (String day : days) {
                    text.append("\n").append(day);
                }
                signDays.setText(text);
                // An is_sign of "1" means today is already signed. Any other value shows the
                // reward, for example an integral of 5 gives "签到领5积分".
                sign.setText("1".equals(data.getString("is_sign")) ? "今日已签到"
                        : "签到领" + data.getIntValue("integral") + "积分");
            }

            @Override
            public void requestError(String error) {
            }
        });
    }

    private void onSign() {
        IHttpService.getInstance().onSign(new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                JSONObject object = JSONObject.parseObject(response);
                if (object.getString("status").equals("success")) {
                    new SignDialog(SignActivity.this).show();
                    // Reloads so that the counts, the date list and the button text include
                    // today's sign-in.
                    getSignInfo();
                } else {
                    ToastUtils.show(object.getString("data"));
                }
            }

            @Override
            public void requestError(String error) {
            }
        });
    }
}
