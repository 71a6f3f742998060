package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.ui.fragment.ScoreMallFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;

/**
 * The points mall: one ScoreMallFragment a tab, its "type" the sort order sent to the server.
 */
public class ScoreMallActivity extends BaseActivity {
    private final String[] tabMenus = new String[]{"默认", "新品", "人气", "积分"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        initToolBar((TitleBar) findViewById(R.id.title), "积分商城", "");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabMenus[position];
            }

            @Override
            public Fragment getItem(int position) {
                ScoreMallFragment fragment = new ScoreMallFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf(position));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return tabMenus.length;
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tab)).setViewPager(viewPager);
    }
}
