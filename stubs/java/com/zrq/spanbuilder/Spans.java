// Stand-in for com.zrq.spanbuilder's Spans (library not served by any registry).
package com.zrq.spanbuilder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

public class Spans extends SpannableStringBuilder {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Spans spans = new Spans();
        private int start;

        public Builder text(CharSequence text, int textSizeDp, int color) {
            start = spans.length();
            spans.append(text);
            span(new AbsoluteSizeSpan(textSizeDp, true));
            return span(new ForegroundColorSpan(color));
        }

        public Builder style(TextStyle style) {
            return span(new StyleSpan(style.ordinal()));
        }

        public Builder deleteLine() {
            return span(new StrikethroughSpan());
        }

        private Builder span(Object what) {
            spans.setSpan(what, start, spans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Spans build() {
            return spans;
        }
    }
}
