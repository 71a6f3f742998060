/*
 * Draws one filled rectangle from the left edge whose width is progress hundredths of the view's
 * width. Each setter stores its value and calls invalidate, so the next onDraw uses it.
 */
package com.belvovio.omk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin horizontal bar filled from the left to progress percent of its width.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint();
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by 100f makes the width a float, so a progress of 37 on a 200px view gives
        // 74px. Progress is not clamped, so values above 100 reach past the right edge.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
