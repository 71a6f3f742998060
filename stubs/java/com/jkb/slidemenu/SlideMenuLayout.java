// Stand-in for com.jkb.slidemenu's SlideMenuLayout (library not served by any registry).
package com.jkb.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows or hides the second child as a right menu with no slide animation, dragging or left menu,
 * unlike the library.
 */
public class SlideMenuLayout extends FrameLayout {
    private View rightMenu;

    public SlideMenuLayout(Context context) {
        this(context, null);
    }

    public SlideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rightMenu = getChildAt(1);
        if (rightMenu == null) return;
        ((LayoutParams) rightMenu.getLayoutParams()).gravity = Gravity.END;
        rightMenu.setClickable(true);
        rightMenu.setVisibility(GONE);
    }

    public boolean isRightSlideOpen() {
        return rightMenu != null && rightMenu.getVisibility() == VISIBLE;
    }

    public void openRightSlide() {
        if (rightMenu != null) rightMenu.setVisibility(VISIBLE);
    }

    public void closeRightSlide() {
        if (rightMenu != null) rightMenu.setVisibility(GONE);
    }

    public void toggleRightSlide() {
        if (isRightSlideOpen()) closeRightSlide();
        else openRightSlide();
    }
}
