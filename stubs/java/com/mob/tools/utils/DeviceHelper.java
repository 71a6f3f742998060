// Stand-in for MobTools' DeviceHelper (library not served by any registry).
package com.mob.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class DeviceHelper implements Application.ActivityLifecycleCallbacks {
    private static DeviceHelper instance;
    private Activity top;

    public static synchronized DeviceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceHelper();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public Activity getTopActivity() {
        return top;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (top == activity) top = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
