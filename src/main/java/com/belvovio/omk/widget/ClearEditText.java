/*
 * Keeps the right compound drawable in step with focus and text. Both onFocusChanged and
 * onTextChanged call showClear, which sets or removes the icon and keeps the other three
 * drawables. onTouchEvent treats a lift over the right padding area as a tap on the icon while the
 * icon is shown. It then empties the text and still runs the normal touch handling.
 */
package com.belvovio.omk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear icon at its right end, shown while it has focus and text; tapping the
 * icon empties the field. The icon is android:drawableRight if given, else a system one.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 of getCompoundDrawables is the right drawable, in the order left, top, right,
        // bottom.
        clear = getCompoundDrawables()[2];
        if (clear == null) {
            clear = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) getTextSize();
            // setCompoundDrawables draws only drawables that have bounds, so the system icon is
            // sized to the text. A 42px text size gives a 42x42 icon.
            clear.setBounds(0, 0, size, size);
        }
        showClear(hasFocus() && length() > 0);
    }

    private void showClear(boolean show) {
        // The TextView constructor can already call onTextChanged before clear is assigned. In
        // that case this returns without changing anything.
        if (clear == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // Emptying the text calls onTextChanged, which hides the icon.
            setText("");
        }
        // The event still reaches the EditText, so focus and cursor handling go on as usual.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showClear(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        showClear(hasFocus() && text.length() > 0);
    }
}
