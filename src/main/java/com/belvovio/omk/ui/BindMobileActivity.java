/*
 * Binds a phone number to the account in two steps: request a verification code, then submit the
 * number and code. Tapping getCode sends the trimmed number. On success it starts a 60-second
 * countdown and stores the server's data value in codeValue, which the submit request later sends
 * with the typed code. A successful bind posts a ModifyMobile event carrying the number over the
 * Bus. A reply whose status is not success shows the server's data message as a toast.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.event.ModifyMobile;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.widget.CountDownTextView;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.Bus;

import java.util.concurrent.TimeUnit;

public class BindMobileActivity extends BaseActivity {

  @BindView(R.id.title)
  TitleBar title;
  @BindView(R.id.getCode)
  CountDownTextView getCode;
  @BindView(R.id.submit)
  RadiusTextView submit;
  @BindView(R.id.mobile)
  EditText mobile;
  @BindView(R.id.code)
  EditText code;

  /**
   * Set only by a successful code request; until then, submit sends null here.
   */
  private String codeValue;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_mobile);
    ButterKnife.bind(this);
    initToolBar(title, "绑定手机", "");

    getCode.setNormalText("获取验证码")
        .setCountDownText("获取(", ")")
        .setCloseKeepCountDown(true)
        .setCountDownClickable(false)
        .setShowFormatTime(false)
        .setIntervalUnit(TimeUnit.SECONDS)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

            IHttpService.getInstance().getRegisterCode(mobile.getText().toString().trim(), new HttpHandler() {
              @Override
              public void requestSuccess(String result) {
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (jsonObject.getString("status").equals("success")) {
                  ToastUtils.show("发送成功");
                  // The countdown starts only after the server confirms the send, so a failed
                  // request leaves the button ready to tap again.
                  getCode.startCountDown(60);
                  // Stored so the submit request can send it together with the code the user
                  // typed.
                  codeValue = jsonObject.getString("data");
                } else {
                  ToastUtils.show(jsonObject.getString("data"));
                }
              }

              @Override
              public void requestError(String message) {

              }
            });

          }
        });
  }


  @OnClick(R.id.submit)
  public void onViewClicked(View view) {
    // Only the submit id is bound to this method, so the bound listener never leads to the default
    // branch.
    switch (view.getId()) {
      case R.id.submit:

        IHttpService.getInstance().bindMobile(mobile.getText().toString().trim(), code.getText().toString().trim(), codeValue, new HttpHandler() {
          @Override
          public void requestSuccess(String result) {

            JSONObject jsonObject = JSONObject.parseObject(result);

            if (jsonObject.getString("status").equals("success")) {
              ToastUtils.show("绑定成功");
              // The number is read from the field when the reply arrives, not when the request was
              // sent.
              Bus.getDefault().post(new ModifyMobile(mobile.getText().toString().trim()));
            } else {
              ToastUtils.show(jsonObject.getString("data"));
            }

          }

          @Override
          public void requestError(String message) {
            ToastUtils.show("网络连接失败");
          }
        });

        break;
      default:
        break;
    }
  }
}
