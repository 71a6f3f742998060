/*
 * Registration in two steps. The getCode button requests a code for the number in userName; on
 * success it starts a 60-second countdown and keeps the server's "data" in the code field. Submit
 * sends the user name, password, that kept code, the typed phoneCode and the referrer. A
 * successful registration closes the screen. Submitting before any code request succeeds sends
 * code as null.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.widget.CountDownTextView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity {

    private EditText userName;
    private EditText phoneCode;
    private EditText passWord;
    private EditText referrer;
    private CountDownTextView getCode;
    /**
     * Null until a code request succeeds, and each later successful request overwrites it.
     */
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initToolBar((TitleBar) findViewById(R.id.title), "注册", "");
        userName = findViewById(R.id.user_name);
        phoneCode = findViewById(R.id.phone_code);
        passWord = findViewById(R.id.pass_word);
        referrer = findViewById(R.id.referrer);
        getCode = findViewById(R.id.getCode);
        // The button shows "获取验证码" until a countdown runs, then the time between "(" and ")重新获取",
        // counted in seconds. setCountDownClickable(false) keeps it from being clicked while
        // counting.
        getCode.setNormalText("获取验证码")
                .setCountDownText("(", ")重新获取")
                .setCloseKeepCountDown(true)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code is requested for the text of the user name field, so that field
                        // holds the phone number.
                        IHttpService.getInstance().getRegisterCode(text(userName), new HttpHandler() {
                            @Override
                            public void requestSuccess(String s) {
                                JSONObject jsonObject = JSONObject.parseObject(s);
                                if (jsonObject.getString("status").equals("success")) {
                                    ToastUtils.show("发送成功");
                                    // The countdown starts only after the server succeeds, so a
                                    // failed request can be retried at once.
                                    getCode.startCountDown(60L);
                                    code = jsonObject.getString("data");
                                } else {
                                    ToastUtils.show(jsonObject.getString("data"));
                                }
                            }

                            @Override
                            public void requestError(String error) {
                            }
                        });
                    }
                });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void register() {
        // code is the kept server value, and phoneCode is what the user typed, so both go to the
        // server to be checked.
        IHttpService.getInstance().register(text(userName), text(passWord), code, text(phoneCode),
                text(referrer), new HttpHandler() {
                    @Override
                    public void requestSuccess(String s) {
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        // On failure the server's "data" text is shown and the form stays open for
                        // another try.
                        if (jsonObject.getString("status").equals("success")) {
                            ToastUtils.show("注册成功");
                            finish();
                        } else {
                            ToastUtils.show(jsonObject.getString("data"));
                        }
                    }

                    @Override
                    public void requestError(String error) {
                    }
                });
    }
}
