package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.ui.fragment.CouponFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;

/**
 * My coupons: one CouponFragment a state, its "couponType" 1 unused, 2 used, 3 invalid, 4 expired.
 */
public class CouponActivity extends BaseActivity {
    private final String[] tabMenus = new String[]{"未使用", "已使用", "已失效", "已过期"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        initToolBar((TitleBar) findViewById(R.id.title), "我的优惠券", "");
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabMenus[position];
            }

            @Override
            public Fragment getItem(int position) {
                CouponFragment fragment = new CouponFragment();
                Bundle bundle = new Bundle();
                bundle.putString("couponType", String.valueOf(position + 1));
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
