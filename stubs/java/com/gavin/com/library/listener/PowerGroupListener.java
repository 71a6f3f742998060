// Stand-in for com.gavin.com.library's PowerGroupListener (library not served by any registry).
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
