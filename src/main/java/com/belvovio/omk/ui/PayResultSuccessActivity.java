/*
 * Result screen whose only action, the submit button, closes it and returns to the screen beneath
 * it.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.hjq.bar.TitleBar;

public class PayResultSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        initToolBar((TitleBar) findViewById(R.id.title), "支付结果", "");
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
