// Stand-in for com.hjq.bar's OnTitleBarListener (library not served by any registry).
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
