/*
 * Lets a user set a new password after proving control of a phone number with a verification code.
 * Pressing getCode sends the trimmed userName text to getRegisterCode. A success response starts a
 * 60-step countdown on that button and stores the response's data in the code field. Pressing
 * get_pwd then sends userName, the new password, that stored code and the typed phoneCode to
 * findPwd, and closes the screen on success. The code field is the only state the two requests
 * share, so it is still null if get_pwd is pressed before a code request has succeeded.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.util.AppManager;
import com.belvovio.omk.widget.ClearEditText;
import com.belvovio.omk.widget.CountDownTextView;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.zrq.spanbuilder.Spans;

import java.util.concurrent.TimeUnit;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.user_name)
    ClearEditText userName;
    @BindView(R.id.phone_code)
    ClearEditText phoneCode;
    @BindView(R.id.getCode)
    CountDownTextView getCode;
    @BindView(R.id.get_pwd)
    RadiusTextView getPwd;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.pass_word)
    ClearEditText passWord;
    /**
     * Value the server returned from the last successful code request, later sent back unchanged
     * with findPwd; null until then.
     */
    private String code;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        // Must run before any bound field is touched below, since it assigns title, getCode, tishi
        // and the other fields from the layout.
        ButterKnife.bind(this);
        initToolBar(title, "", "立即注册");
        title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Intent intent = new Intent(FindPwdActivity.this, RegisterActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(RegisterActivity.class);
            }
        });
        // Two-part hint in size-12 text: a grey label followed by an orange prompt asking for the
        // verified phone number.
        Spans spans = Spans.builder()
                .text("提示:", 12, ContextCompat.getColor(this, R.color.color_777777))
                .text("请输入您认证过的手机号码", 12, ContextCompat.getColor(this, R.color.color_FF8B10))
                .build();
        tishi.setText(spans);
        // Configures the code button: the count is shown between the given prefix and suffix,
        // clicks are ignored while counting, and the interval unit is seconds, so
        // startCountDown(60L) below counts down sixty seconds.
        getCode.setNormalText("获取验证码")
                .setCountDownText("(", ")重新获取")
                .setCloseKeepCountDown(true)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IHttpService.getInstance().getRegisterCode(userName.getText().toString().trim(),
                                new HttpHandler() {
                            @Override
                            public void requestSuccess(String s) {
                                JSONObject jsonObject = JSONObject.parseObject(s);
                                // Responses are JSON objects with a status and a data field; on
                                // anything but success, data carries the message shown to the
                                // user.
                                if (jsonObject.getString("status").equals("success")){
                                    ToastUtils.show("发送成功");
                                    getCode.startCountDown(60L);
                                    code = jsonObject.getString("data");
                                }else{
                                    ToastUtils.show(jsonObject.getString("data"));
                                }
                            }

                            @Override
                            public void requestError(String error) {

                            }
                        });
                    }
                });

    }

    @OnClick(R.id.get_pwd)
    public void onViewClicked() {
        // Field values are trimmed before sending; the code argument is whatever the last
        // successful getRegisterCode response returned.
        IHttpService.getInstance().findPwd(userName.getText().toString().trim(),
                passWord.getText().toString().trim(), code,
                phoneCode.getText().toString().trim(), new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                JSONObject jsonObject = JSONObject.parseObject(s);
                if(jsonObject.getString("status").equals("success")){
                    ToastUtils.show("修改成功");
                    finish();
                }else{
                    ToastUtils.show(jsonObject.getString("data"));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtils.show("网络连接失败");
            }
        });
    }
}
