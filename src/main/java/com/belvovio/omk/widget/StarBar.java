/*
 * Builds a star path in a unit square once and draws it five times, scaled to the star size. Each
 * star is filled with the highlight colour up to the fraction of starMark it covers. starMark is
 * the shared state: setStarMark clamps it to 0..5 and redraws. Touch handling turns an x position
 * into a whole score from 1 to 5 and reports it only when it changes.
 */
package com.belvovio.omk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score of 0–5 (fractions fill part of a star), sized to fit the view. While
 * enabled, touching a star sets a whole score and reports it; android:enabled="false" makes it
 * display-only.
 */
public class StarBar extends View {

    private static final int COUNT = 5;
    /** Gap between stars, as a fraction of a star's size. */
    private static final float GAP = 0.2f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ten points alternate between outer radius 0.5 and inner radius 0.2, 36 degrees apart,
        // starting straight up. They are centred on (0.5, 0.5), so the path fits the 0..1 square
        // that onDraw scales.
        for (int i = 0; i < 10; i++) {
            double r = i % 2 == 0 ? 0.5 : 0.2;
            double a = Math.PI * i / 5 - Math.PI / 2;
            float x = (float) (0.5 + r * Math.cos(a));
            float y = (float) (0.5 + r * Math.sin(a));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        onStarChangeListener = listener;
    }

    private float starSize() {
        // The star size is the smaller of the height and width / 5.8, because the width holds five
        // stars plus four gaps of 0.2 star each. A 580px by 120px view gives 100px stars.
        return Math.min(getHeight(), getWidth() / (COUNT + (COUNT - 1) * GAP));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = 18 * getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (size * (COUNT + (COUNT - 1) * GAP)), widthMeasureSpec),
                resolveSize((int) size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(i * size * (1 + GAP), (getHeight() - size) / 2);
            canvas.scale(size, size);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // Works out the share of starMark left for star i. With a mark of 3.4, stars 0 to 2
            // get 1, star 3 gets 0.4 and is filled on its left 40%, and star 4 gets -0.6 and stays
            // unfilled.
            float fill = Math.min(1, starMark - i);
            if (fill > 0) {
                // The clip is in the scaled unit space, so fill is directly a fraction of the
                // star's width. The restore below removes the clip before the next star is drawn.
                canvas.clipRect(0, 0, fill, 1);
                paint.setColor(0xFFFF8B10);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Each star and its gap span size*1.2. With 100px stars, x=250 gives 250/120 = 2.08,
            // which truncates to 2, plus one for a score of 3. The clamp to 1..5 makes taps past
            // the last star give 5.
            float mark = Math.max(1, Math.min(COUNT, (int) (event.getX() / (starSize() * (1 + GAP))) + 1));
            if (mark != starMark) {
                setStarMark(mark);
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChange(mark);
                }
            }
        }
        return true;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
