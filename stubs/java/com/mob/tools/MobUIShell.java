// Stand-in for MobTools' MobUIShell (library not served by any registry): hosts a FakeActivity.
package com.mob.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Only create, resume and activity-result events reach the FakeActivity here; MobTools' shell also
 * passes on pause, stop, destroy and key events.
 */
public class MobUIShell extends Activity {
    private FakeActivity fake;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (FakeActivity.PENDING) {
            fake = FakeActivity.PENDING.remove(getIntent().getStringExtra("fake_activity"));
        }
        if (fake == null) {
            finish();
            return;
        }
        fake.activity = this;
        fake.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fake != null) fake.onResume();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (fake != null) fake.beforeStartActivityForResult(intent, requestCode, options);
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fake != null) fake.onActivityResult(requestCode, resultCode, data);
    }
}
