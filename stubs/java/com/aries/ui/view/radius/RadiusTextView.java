// Stand-in for com.aries.ui's RadiusTextView (library not served by any registry).
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Radius and stroke attributes set in XML are not read here, unlike the library.
 */
public class RadiusTextView extends TextView {
    private final RadiusViewDelegate delegate;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RadiusViewDelegate(this);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }
}
