/*
 * Lets the user change their nickname in two steps. The check button asks the server whether the
 * trimmed text is available and shows the answer in the status row. The submit button sends the
 * change only if the last check succeeded, with isExist carrying that result between the two
 * clicks. After a successful change it posts a ModifyNickName event with the new name on the
 * default Bus and closes.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.event.ModifyNickName;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.Bus;

public class ModifyNickNameActivity extends BaseActivity {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.user_account)
    TextView userAccount;
    @BindView(R.id.nick_name)
    EditText nickName;
    @BindView(R.id.check)
    RadiusTextView check;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.submit)
    RadiusTextView submit;
    @BindView(R.id.status_key)
    RadiusTextView statusKey;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    /**
     * True only after the most recent availability check returned success, until the text is
     * edited again. Submit is refused while it is false.
     */
    private boolean isExist = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        ButterKnife.bind(this);
        initToolBar(title, "修改昵称", "");
        nickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An edited name has not been checked.
                isExist = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Both buttons share this handler and branch on the view id. The click wiring is done by the
     * generated view binding.
     */
    @OnClick({R.id.check, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check:
                IHttpService.getInstance().checkNickNameExist(nickName.getText().toString().trim(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        // The status row is shown for any parsed response, whether or not it
                        // reports success.
                        statusLayout.setVisibility(View.VISIBLE);
                        // "success" means the name is free: a green tick and message are shown and
                        // the flag is set. Any other status shows a red cross and clears the flag.
                        if (jsonObject.getString("status").equals("success")) {
                            isExist = true;
                            statusKey.setText("√");
                            status.setText("昵称可以使用");
                            statusKey.getDelegate().setBackgroundColor(ContextCompat.getColor(ModifyNickNameActivity.this, R.color.color_2EB904));
                        } else {
                            statusKey.getDelegate().setBackgroundColor(ContextCompat.getColor(ModifyNickNameActivity.this, R.color.color_ED3636));
                            statusKey.setText("×");
                            status.setText("昵称已被占用，请修改昵称");
                            isExist = false;
                        }
                    }

                    // A request error leaves the status row and isExist unchanged.
                    @Override
                    public void requestError(String msg) {

                    }
                });
                break;
            case R.id.submit:
                // Without a successful check the request is never sent; the user only sees a
                // toast.
                if (isExist) {
                    final String name = nickName.getText().toString().trim();
                    IHttpService.getInstance().modifyNickName(name, new HttpHandler() {
                        @Override
                        public void requestSuccess(String result) {
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.getString("status").equals("success")) {
                                ToastUtils.show("修改成功");
                                // The event carries the name that was sent.
                                ModifyNickName modifyNickName=new ModifyNickName(name);
                                Bus.getDefault().post(modifyNickName);
                                finish();
                            } else {
                                ToastUtils.show(jsonObject.getString("data"));
                            }
                        }

                        @Override
                        public void requestError(String msg) {
                            ToastUtils.show("网络连接失败");
                        }
                    });
                } else {
                    ToastUtils.show("当前状态不可修改昵称");
                }

                break;
        }
    }

}
