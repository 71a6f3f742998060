/*
 * Draws 27 labels, "#" then A to Z, in equal-height rows that share the view's height, and maps
 * touches to a row. Down and move events pick the row under the finger and highlight it through
 * the shared current field, and the listener is told only when the row changes. Up or cancel
 * clears the highlight without calling the listener.
 */
package com.belvovio.omk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index: "#" (the top of the list) then A–Z. Touching a label reports it and its position.
 */
public class SideIndexBar extends View {

    private static final String INDEX = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current = -1;
    private OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 12sp converted to pixels; onMeasure derives the preferred width as
        // twice this size.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        onIndexChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width prefers two text sizes but yields to the parent's spec. Height takes what the
        // parent offers, because rows are sized from it at draw time.
        setMeasuredDimension(resolveSize((int) (paint.getTextSize() * 2), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = (float) getHeight() / INDEX.length();
        // Centres each label in its row. Ascent is negative, so subtracting half of descent plus
        // ascent puts the baseline below the row's middle by half the glyph height.
        float baseline = h / 2 - (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < INDEX.length(); i++) {
            paint.setColor(i == current ? 0xFFFF8B10 : 0xFF777777);
            canvas.drawText(INDEX, i, i + 1, getWidth() / 2f, h * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Maps y to a row by proportion. On a 540px view, y=65 gives 65/540*27 = 3.25, which
            // is row 3 ('C'). The clamp keeps touches above or below the bar on '#' or 'Z'.
            int i = (int) (event.getY() / getHeight() * INDEX.length());
            i = Math.max(0, Math.min(INDEX.length() - 1, i));
            if (i != current) {
                current = i;
                invalidate();
                if (onIndexChangedListener != null) {
                    onIndexChangedListener.onIndexChanged(String.valueOf(INDEX.charAt(i)), i);
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            invalidate();
        }
        // The event is always consumed, so the following move and up events keep coming to this
        // view.
        return true;
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
