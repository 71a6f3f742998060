/*
 * Top-up screen that hosts AmountCashFragment for paid amounts and a card-code field handled by
 * couponCharge. The title's right button opens AmountListActivity. When a card charge succeeds,
 * the field is cleared and a PayEvent is posted on the default Bus, so any subscriber learns the
 * balance changed.
 */
package com.belvovio.omk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.event.PayEvent;
import com.belvovio.omk.http.HttpHandler;
import com.belvovio.omk.http.IHttpService;
import com.belvovio.omk.ui.fragment.AmountCashFragment;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.Bus;

/**
 * Top-up: an amount paid by Alipay / WeChat (AmountCashFragment) or a recharge card code;
 * "明细" opens the balance history.
 */
public class RechargeActivity extends BaseActivity {
    private EditText cardKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        TitleBar title = findViewById(R.id.title);
        initToolBar(title, "账户充值", "明细");
        title.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeActivity.this, AmountListActivity.class));
            }
        });
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.recharge_content, new AmountCashFragment()).commit();
        }
        cardKey = findViewById(R.id.card_key);
        findViewById(R.id.card_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponCharge();
            }
        });
    }

    private void couponCharge() {
        // The code is only trimmed before sending, with no local check for empty input.
        IHttpService.getInstance().couponCharge(cardKey.getText().toString().trim(), new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                JSONObject object = JSONObject.parseObject(response);
                // The server's "data" text is toasted on both outcomes.
                ToastUtils.show(object.getString("data"));
                if (object.getString("status").equals("success")) {
                    // The field is cleared only on success, so a rejected code stays for
                    // correction.
                    cardKey.setText("");
                    Bus.getDefault().post(new PayEvent());
                }
            }

            @Override
            public void requestError(String error) {
            }
        });
    }
}
