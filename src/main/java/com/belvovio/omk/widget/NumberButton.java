/*
 * Builds a "- count +" stepper from three TextViews made in code, laid out in a row inside a
 * light-grey border. All three share one click handler. Plus raises number, and minus lowers it
 * only while it is above 1. Each change updates the count text and passes the new value to the
 * OnAddSubListener. There is no setter, so the count starts at 1 and changes only through taps.
 */
package com.belvovio.omk.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- count +" quantity stepper starting at 1; the count never goes below 1.
 */
public class NumberButton extends LinearLayout implements View.OnClickListener {

    private final TextView sub;
    private final TextView count;
    private final TextView add;
    private int number = 1;
    private OnAddSubListener onAddSubListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.LTGRAY);
        setBackground(border);
        sub = item("-");
        count = item("1");
        add = item("+");
    }

    private TextView item(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Sets a minimum width of 32dp, converted to pixels. At density 2.0 that is 64px.
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        view.setOnClickListener(this);
        // MATCH_PARENT height makes every cell as tall as the row.
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setOnAddSubListener(OnAddSubListener onAddSubListener) {
        this.onAddSubListener = onAddSubListener;
    }

    @Override
    public void onClick(View v) {
        if (v == add) {
            number++;
        } else if (v == sub && number > 1) {
            number--;
        } else {
            // A tap on the count, or on minus at 1, ends here with no text change and no callback.
            return;
        }
        count.setText(String.valueOf(number));
        if (onAddSubListener != null) {
            // The listener receives the value after the change. For example, plus at 3 passes 4.
            onAddSubListener.onChangeListener(number);
        }
    }

    public interface OnAddSubListener {
        void onChangeListener(int number);
    }
}
