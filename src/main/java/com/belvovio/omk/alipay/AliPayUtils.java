package com.belvovio.omk.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment (the SDK blocks, so on a worker thread) and passes its resultStatus to the handler.
 */
public class AliPayUtils {

    private final Activity activity;
    private final AliPayHandler handler;

    public AliPayUtils(Activity activity, AliPayHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.obtainMessage(0, result.get("resultStatus")).sendToTarget();
            }
        }).start();
    }
}
