// Stand-in for MobSDK (library not served by any registry).
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
