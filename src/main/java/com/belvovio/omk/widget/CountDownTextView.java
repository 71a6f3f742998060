package com.belvovio.omk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A button-like text that, after startCountDown(n), shows prefix + remaining + suffix once per
 * interval unit, then shows the normal text again and is enabled again.
 */
public class CountDownTextView extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String normalText = "";
    private String prefix = "";
    private String suffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable;
    private boolean showFormatTime;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private long left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                setText(normalText);
                setEnabled(true);
                return;
            }
            long s = intervalUnit.toSeconds(left);
            setText(prefix + (showFormatTime ? String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
                    : String.valueOf(left)) + suffix);
            left--;
            handler.postDelayed(this, intervalUnit.toMillis(1));
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText;
        if (left <= 0) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        return this;
    }

    /** true: the count goes on while the view is detached (screen closed). */
    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    /** Whether the view can be clicked while counting down. */
    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    /** true: the remaining time shows as mm:ss. */
    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        this.intervalUnit = intervalUnit;
        return this;
    }

    /** Counts down from time (in the interval unit) to 1. */
    public void startCountDown(long time) {
        handler.removeCallbacks(tick);
        left = time;
        setEnabled(countDownClickable);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!closeKeepCountDown) {
            handler.removeCallbacks(tick);
            left = 0;
            tick.run();
        }
    }
}
