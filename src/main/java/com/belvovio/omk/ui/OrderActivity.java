/*
 * Shows the user's orders in six tabs, one OrderFragment per status, with a sliding tab strip
 * linked to a ViewPager. Each tab's label in tabMenus and its status code in tabValue share an
 * index, and the fragment receives that code as its "orderType" argument. A caller can open a
 * given tab with the "position" int extra, which defaults to 0.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.ui.fragment.OrderFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title)
    TitleBar title;
    private String[] tabMenus = new String[]{"未付款", "已付款", "已派单", "退款中", "已退款","已完成"};

    /**
     * Status codes matched to tabMenus by index. Both arrays must have the same length, since
     * getCount uses tabMenus.length. Example: the last tab, index 5, sends "8".
     */
    private String[] tabValue = new String[]{"0", "1", "2", "3", "4","8"};

    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initToolBar(title, "我的家政", "");
        OrderViewPagerAdapter mAdapter = new OrderViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The tab strip reads its titles from the pager's adapter, so the adapter must be set
        // first.
        tab.setViewPager(viewPager);
        position=getIntent().getIntExtra("position",0);
        // ViewPager clamps an out-of-range position, so an extra above 5 opens the last tab.
        viewPager.setCurrentItem(position);
    }


    /**
     * FragmentStatePagerAdapter creates fragments on demand and may destroy and recreate them, so
     * each one is built anew from its position alone.
     */
    public class OrderViewPagerAdapter extends FragmentStatePagerAdapter {

        public OrderViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabMenus[position];
        }

        @Override
        public Fragment getItem(int position) {
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderType", tabValue[position]);
            orderFragment.setArguments(bundle);
            return orderFragment;
        }

        @Override
        public int getCount() {
            return tabMenus.length;
        }
    }
}
