// Stand-in for com.aries.ui's RadiusViewDelegate (library not served by any registry).
package com.aries.ui.view.radius;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RadiusViewDelegate {
    private final View view;
    private int backgroundColor, strokeColor;

    RadiusViewDelegate(View view) {
        this.view = view;
        if (view.getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) view.getBackground()).getColor();
            apply();
        }
    }

    public RadiusViewDelegate setBackgroundColor(int color) {
        backgroundColor = color;
        apply();
        return this;
    }

    public RadiusViewDelegate setStrokeColor(int color) {
        strokeColor = color;
        apply();
        return this;
    }

    private void apply() {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor);
        // The corner radius is fixed at 4dp here, unlike the library, where the radius is
        // configurable.
        d.setCornerRadius(4 * density);
        d.setStroke((int) Math.max(1, density), strokeColor);
        view.setBackground(d);
    }
}
