// Stand-in for MobTools' FakeActivity (library not served by any registry).
package com.mob.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FakeActivity {
    static final Map<String, FakeActivity> PENDING = new HashMap<>();
    Activity activity;

    public void show(Context context, Intent intent) {
        String key = String.valueOf(System.identityHashCode(this));
        synchronized (PENDING) {
            PENDING.put(key, this);
        }
        intent.putExtra("fake_activity", key);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public Context getContext() {
        return activity;
    }

    public void finish() {
        if (activity != null) activity.finish();
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void beforeStartActivityForResult(Intent intent, int requestCode, Bundle options) {
    }
}
