// Stand-in for com.hjq.toast's ToastUtils (library not served by any registry).
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Context context;

    private ToastUtils() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static void show(final CharSequence text) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Shows a toast with the platform's default look, where the library applies its
                // own toast style.
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
