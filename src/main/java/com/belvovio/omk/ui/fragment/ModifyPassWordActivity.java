/*
 * Lets a user change a payment password in two network steps: first a verification code is
 * requested for the entered user name, then the new password is submitted with that code. The
 * response value kept in code is the state the two click handlers share, so the submit step relies
 * on the request step having succeeded first. Both responses are JSON with a status field, and any
 * status other than success shows the data field as a toast.
 */
package com.belvovio.omk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.widget.ClearEditText;
import com.belvovio.omk.widget.CountDownTextView;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import java.util.concurrent.TimeUnit;

public class ModifyPassWordActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.user_name)
    ClearEditText userName;
    @BindView(R.id.phone_code)
    ClearEditText phoneCode;
    @BindView(R.id.getCode)
    CountDownTextView getCode;
    @BindView(R.id.next)
    RadiusTextView next;
    @BindView(R.id.pay_pwd)
    ClearEditText payPwd;


    // Value returned in "data" by the verification code request, sent back with the password change
    private String code;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Binding must follow setContentView so the annotated fields find their views in the
        // inflated layout. The getCode listener is set by hand below rather than through an
        // annotation.
        ButterKnife.bind(this);
        initToolBar(title, "修改支付密码", "");
        // The count of 60 passed on success is measured in the seconds interval unit set in this
        // chain.
        getCode.setNormalText("获取验证码")
                .setCountDownText("(", ")重新获取")
                .setCloseKeepCountDown(true)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user name is trimmed before it is sent, and an empty field is sent
                        // as an empty string.
                        IHttpService.getInstance().getRegisterCode(userName.getText().toString().trim(), new HttpHandler() {
                            @Override
                            public void requestSuccess(String result) {
                                JSONObject jsonObject = JSONObject.parseObject(result);
                                if (jsonObject.getString("status").equals("success")) {
                                    ToastUtils.show("发送成功");
                                    // The countdown starts only after the server reports success,
                                    // so a failed request leaves the button in its normal state.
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
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // If no code request has succeeded yet, code is still null and is passed on as is. The
        // typed phone code and new password are trimmed like the user name.
        IHttpService.getInstance().modifyPayPwd(userName.getText().toString().trim(), payPwd.getText().toString().trim(), code, phoneCode.getText().toString().trim(), new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals("success")) {
                    ToastUtils.show("修改成功");
                    // The activity closes only on success. On a failure status it stays open with
                    // the typed inputs in place.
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
