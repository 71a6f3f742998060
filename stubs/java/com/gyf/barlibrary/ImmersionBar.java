// Stand-in for com.gyf.barlibrary's ImmersionBar (library not served by any registry).
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ImmersionBar {
    public static void setTitleBar(Activity activity, View... views) {
        // Padding is added only when the window draws under the status bar; ImmersionBar itself
        // checks just the Android version.
        boolean underStatusBar = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (!underStatusBar || id == 0) return;
        int h = activity.getResources().getDimensionPixelSize(id);
        for (View v : views) {
            if (v == null || v.getTag(id) != null) continue;
            v.setTag(id, true);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp != null && lp.height > 0) lp.height += h;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + h, v.getPaddingRight(), v.getPaddingBottom());
        }
    }
}
