// Stand-in for MobPay's internal logger com.mob.paysdk.utils.a (library not served by any registry).
package com.mob.paysdk.utils;

import android.util.Log;

public class a {
    private static final a LOG = new a();

    public static void a() {
    }

    public static a b() {
        return LOG;
    }

    public void e(Throwable t) {
        Log.w("PaySDK", t);
    }
}
