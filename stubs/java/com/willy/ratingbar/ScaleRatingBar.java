// Stand-in for com.willy.ratingbar's ScaleRatingBar (library not served by any registry).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five fixed text stars, each lit whole, with no touch input and no layout attributes, unlike
 * willy's ScaleRatingBar.
 */
public class ScaleRatingBar extends LinearLayout {
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(14);
            addView(star);
        }
        setRating(0);
    }

    public void setRating(float rating) {
        this.rating = rating;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 0.5f <= rating ? 0xFFFFB400 : 0xFFDDDDDD);
        }
    }

    public float getRating() {
        return rating;
    }
}
