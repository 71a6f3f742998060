/*
 * Base class for screens with a title bar over a sliding tab strip and a ViewPager that has one
 * fragment per tab. A subclass calls initTabs with the title and tab labels and supplies each page
 * through newFragment. The pager's page count and titles come from the label array, and each page
 * is built on demand by position.
 */
package com.belvovio.omk.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;

/**
 * A titled strip of tabs over one fragment a tab (activity_tab_pager).
 */
public abstract class TabPagerActivity extends BaseActivity {

    /**
     * Sets the content view itself, so a subclass calls this instead of setContentView, before it
     * touches any view of the layout.
     */
    protected void initTabs(String title, final String[] tabMenus) {
        setContentView(R.layout.activity_tab_pager);
        initToolBar((TitleBar) findViewById(R.id.title), title, "");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // A FragmentStatePagerAdapter can destroy pages that are off screen and later call getItem
        // again. newFragment must therefore return a new fragment each time, with its setup held
        // in its arguments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabMenus[position];
            }

            @Override
            public Fragment getItem(int position) {
                return newFragment(position);
            }

            @Override
            public int getCount() {
                return tabMenus.length;
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tab)).setViewPager(viewPager);
    }

    /**
     * position runs from 0 to tabMenus.length - 1, in the same order as the tab labels.
     */
    protected abstract Fragment newFragment(int position);
}
