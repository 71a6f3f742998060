// Stand-in for ShareSDK's Platform (library not served by any registry): sign-in can't be had, every request is cancelled.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    public void SSOSetting(boolean disable) {
    }

    /**
     * Only posts onCancel; ShareSDK's authorize runs sign-in and reports onComplete or onError.
     */
    public void authorize() {
        cancel(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    private void cancel(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, action);
            }
        });
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformDb getDb() {
        return db;
    }
}
