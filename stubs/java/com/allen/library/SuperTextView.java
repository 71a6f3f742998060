// Stand-in for com.allen.library's SuperTextView (library not served by any registry).
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView leftView, leftBottomView, centerBottomView, rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(pad * 3);
        setPadding(pad, pad / 3, pad, pad / 3);
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(VERTICAL);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        leftView = text(left, 15, 0xFF333333);
        leftBottomView = text(left, 13, 0xFFFF5A00);
        centerBottomView = text(this, 14, 0xFF333333);
        rightView = text(this, 14, 0xFF999999);
        rightView.setCompoundDrawablePadding(pad / 2);
        // Reads only these four platform attributes, using hint as the right text; the library's
        // view is set up through its own custom attributes, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint,
                android.R.attr.drawableLeft, android.R.attr.drawableRight});
        setLeftString(a.getText(0));
        setRightString(a.getText(1));
        leftView.setCompoundDrawablePadding(pad / 2);
        leftView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(2), null, null, null);
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(3), null);
        a.recycle();
    }

    private static TextView text(LinearLayout parent, int sp, int color) {
        TextView v = new TextView(parent.getContext());
        v.setTextSize(sp);
        v.setTextColor(color);
        v.setVisibility(GONE);
        parent.addView(v);
        return v;
    }

    private static void set(TextView v, CharSequence text) {
        v.setText(text);
        v.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public SuperTextView setLeftString(CharSequence text) {
        set(leftView, text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        set(leftBottomView, text);
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        leftView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        set(centerBottomView, text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        set(rightView, text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        if (drawable != null) drawable.setBounds(0, 0, size, size);
        rightView.setCompoundDrawables(null, null, drawable, null);
        rightView.setVisibility(View.VISIBLE);
        return this;
    }
}
