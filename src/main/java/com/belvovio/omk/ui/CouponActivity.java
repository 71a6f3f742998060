/*
 * Four-tab coupon screen whose tab titles and newFragment positions map one-to-one, each tab
 * getting its own CouponFragment.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.belvovio.omk.ui.fragment.CouponFragment;

/**
 * My coupons: one CouponFragment a state, its "couponType" 1 unused, 2 used, 3 invalid, 4 expired.
 */
public class CouponActivity extends TabPagerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs("我的优惠券", new String[]{"未使用", "已使用", "已失效", "已过期"});
    }

    @Override
    protected Fragment newFragment(int position) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        // Positions are zero-based, so tab 0 "未使用" gets "1" and tab 3 "已过期" gets "4". Reordering
        // the titles in onCreate changes which type each tab asks for.
        bundle.putString("couponType", String.valueOf(position + 1));
        fragment.setArguments(bundle);
        return fragment;
    }
}
