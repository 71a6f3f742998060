package com.belvovio.omk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.UserInfo;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

/**
 * Handles login by password or WeChat, and both paths end in the shared loginHandler. On success
 * it stores "user_id" and the parsed UserInfo in Hawk and closes; otherwise it toasts the server's
 * text. The register and forget-password buttons open their activities. For WeChat, ShareSDK's
 * showUser starts authorization, and onComplete passes the platform's stored id, token, name and
 * icon to authLogin.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    private EditText userName;
    private EditText passWord;

    /**
     * Both login paths share this handler, so a password login and a WeChat login save the session
     * in the same two Hawk keys.
     */
    private final HttpHandler loginHandler = new HttpHandler() {
        @Override
        public void requestSuccess(String s) {
            JSONObject jsonObject = JSONObject.parseObject(s);
            if (jsonObject.getString("status").equals("success")) {
                Hawk.put("user_id", jsonObject.getString("user_id"));
                // "data" arrives as a JSON string and is parsed into UserInfo before storing.
                Hawk.put("userInfo", JSONObject.parseObject(jsonObject.getString("data"), UserInfo.class));
                ToastUtils.show("登录成功");
                finish();
            } else {
                ToastUtils.show(jsonObject.getString("data"));
            }
        }

        @Override
        public void requestError(String error) {
            // This message appears only for request failures; a rejected login arrives through
            // requestSuccess with a non-success status.
            ToastUtils.show("网络连接失败");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initToolBar((TitleBar) findViewById(R.id.title), "登录", "");
        userName = findViewById(R.id.user_name);
        passWord = findViewById(R.id.pass_word);
        // One listener serves four buttons, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.login, R.id.register, R.id.forget_pwd, R.id.wechat_login}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                IHttpService.getInstance().Login(userName.getText().toString().trim(),
                        passWord.getText().toString().trim(), loginHandler);
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_pwd:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.wechat_login:
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(this);
                platform.SSOSetting(false);
                // Starts the WeChat flow; the outcome arrives at onComplete, onError or onCancel
                // below.
                platform.showUser(null);
                break;
        }
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
        // The request is made on the UI thread, where the handler's toasts and finish then run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformDb db = platform.getDb();
                IHttpService.getInstance().authLogin(db.getUserId(), db.getToken(), db.getUserName(),
                        db.getUserIcon(), loginHandler);
            }
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Every failure shows the same message, and the Throwable is not inspected.
        ToastUtils.show("需要下载微信端");
    }

    @Override
    public void onCancel(Platform platform, int action) {
        ToastUtils.show("授权操作已取消");
    }
}
