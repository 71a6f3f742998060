// Stand-in for com.hjq.bar's TitleBar (library not served by any registry).
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Ignores XML attributes such as title, icons and colours, unlike the library, so these must be
 * set in code.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private final TextView leftView, titleView, rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setMinimumHeight(pad * 4);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        leftView = child(Gravity.START, 18, 0xFF333333, pad);
        // A plain < character stands in for the library's default back arrow icon.
        leftView.setText("<");
        titleView = child(Gravity.CENTER, 17, 0xFF222222, pad);
        rightView = child(Gravity.END, 14, 0xFF666666, pad);
    }

    private TextView child(int gravity, int sp, int color, int pad) {
        TextView v = new TextView(getContext());
        v.setId(View.generateViewId());
        v.setGravity(Gravity.CENTER);
        v.setTextSize(sp);
        v.setTextColor(color);
        v.setSingleLine();
        v.setPadding(pad, 0, pad, 0);
        v.setOnClickListener(this);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return v;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == leftView) listener.onLeftClick(v);
        else if (v == titleView) listener.onTitleClick(v);
        else listener.onRightClick(v);
    }

    public void setOnTitleBarListener(OnTitleBarListener l) {
        listener = l;
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftIcon(int id) {
        setLeftIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public void setLeftIcon(Drawable d) {
        if (d != null) leftView.setText("");
        leftView.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }
}
