package com.belvovio.omk.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives an Alipay result status on the main thread: "9000" paid, "8000"/"6004" still being confirmed,
 * anything else failed or cancelled.
 */
public abstract class AliPayHandler extends Handler {

    public AliPayHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        String status = (String) msg.obj;
        if ("9000".equals(status)) {
            onSuccess();
        } else if ("8000".equals(status) || "6004".equals(status)) {
            onChecking();
        } else {
            onFail();
        }
    }

    protected abstract void onSuccess();

    protected abstract void onFail();

    protected abstract void onChecking();
}
