// Stand-in for com.gavin.com.library's PowerfulStickyDecoration (library not served by any registry).
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Header clicks are not reported and the gap between items is left unpainted; the library also
 * offers divider colour and click listener setters.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private final Map<String, View> views = new HashMap<>();
    private int groupHeight, divideHeight, groupBackground;

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    private boolean isFirstInGroup(int pos) {
        String name = listener.getGroupName(pos);
        return name != null && (pos == 0 || !name.equals(listener.getGroupName(pos - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION) outRect.top = isFirstInGroup(pos) ? groupHeight : divideHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) continue;
            String name = listener.getGroupName(pos);
            if (name == null || (i != 0 && !isFirstInGroup(pos))) continue;
            int bottom = Math.max(groupHeight, child.getTop() + parent.getPaddingTop());
            if (pos + 1 < count && !name.equals(listener.getGroupName(pos + 1)) && child.getBottom() < bottom) {
                bottom = child.getBottom();
            }
            View header = views.get(name);
            if (header == null) {
                header = listener.getGroupView(pos);
                views.put(name, header);
            }
            header.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, right - left, groupHeight);
            c.save();
            c.translate(left, bottom - groupHeight);
            c.clipRect(0, 0, right - left, groupHeight);
            c.drawColor(groupBackground);
            header.draw(c);
            c.restore();
        }
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setDivideHeight(int height) {
            decoration.divideHeight = height;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
