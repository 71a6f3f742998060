// Stand-in for com.yyydjk.library's DropDownMenu (library not served by any registry).
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Menus open and close at once with no slide or fade animation, and colours and sizes are fixed
 * instead of read from layout attributes, unlike yyydjk's DropDownMenu.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView, popupMenuViews;
    private final View maskView;
    private int current = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(-1, (int) (44 * getResources().getDisplayMetrics().density)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(-1, 0, 1));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(0xFFFFFFFF);
    }

    /**
     * Nothing here checks that the tab and popup counts match, whereas yyydjk's DropDownMenu
     * throws IllegalArgumentException when they differ.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            tab.setTextColor(0xFF333333);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (current == index) closeMenu();
                    else open(index);
                }
            });
            tabMenuView.addView(tab, new LayoutParams(0, -1, 1));
        }
        containerView.addView(contentView, 0);
        containerView.addView(maskView, -1, -1);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(-1, getResources().getDisplayMetrics().heightPixels / 2));
        for (View v : popupViews) {
            v.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            popupMenuViews.addView(v);
        }
        closeMenu();
    }

    private void open(int index) {
        current = index;
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(i == index ? 0xFFFF8B10 : 0xFF333333);
        }
        maskView.setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
    }

    public void setTabText(String text) {
        if (current != -1) ((TextView) tabMenuView.getChildAt(current)).setText(text);
    }

    public void closeMenu() {
        if (current != -1) ((TextView) tabMenuView.getChildAt(current)).setTextColor(0xFF333333);
        current = -1;
        maskView.setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
    }

    public boolean isShowing() {
        return current != -1;
    }
}
