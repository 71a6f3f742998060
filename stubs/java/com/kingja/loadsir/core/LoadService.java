// Stand-in for com.kingja.loadsir's LoadService (library not served by any registry).
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

public class LoadService {
    private final LoadSir loadSir;
    private final View target;
    private final FrameLayout layout;
    private View shown;

    LoadService(LoadSir loadSir, View target) {
        this.loadSir = loadSir;
        this.target = target;
        layout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(layout, index, lp);
        } else if (lp != null) {
            layout.setLayoutParams(lp);
        }
        layout.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (loadSir.defaultCallback != null) showCallback(loadSir.defaultCallback);
    }

    public void showCallback(Class<? extends Callback> type) {
        Callback callback = null;
        for (Callback c : loadSir.callbacks) {
            if (c.getClass() == type) callback = c;
        }
        try {
            // An unregistered callback type is created by reflection here, whereas the library
            // throws for a callback that was never added.
            if (callback == null) callback = type.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        removeShown();
        shown = callback.getRootView(layout.getContext(), layout);
        layout.addView(shown);
        target.setVisibility(View.GONE);
    }

    public void showSuccess() {
        removeShown();
        target.setVisibility(View.VISIBLE);
    }

    private void removeShown() {
        if (shown != null) layout.removeView(shown);
        shown = null;
    }

    public FrameLayout getLoadLayout() {
        return layout;
    }
}
