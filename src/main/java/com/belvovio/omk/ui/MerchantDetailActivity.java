/*
 * Two-tab merchant screen that adds both fragments once and switches between them with show and
 * hide, so each keeps its state. It implements CallCountValue, so setName can replace the fixed
 * title.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.CallCountValue;
import com.belvovio.omk.R;
import com.belvovio.omk.ui.fragment.MerchantHomePageFragment;
import com.belvovio.omk.ui.fragment.MerchantHourseKeepFrament;
import com.hjq.bar.TitleBar;

/**
 * A merchant's page (extra "merchant_id"): its profile and its services in two tabs.
 */
public class MerchantDetailActivity extends BaseActivity implements CallCountValue {

    /**
     * Array index equals tab position, and there are exactly two entries, so 1 - i always names
     * the other fragment.
     */
    private final Fragment[] fragments = {new MerchantHomePageFragment(), new MerchantHourseKeepFrament()};
    private TitleBar title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail);
        title = findViewById(R.id.title);
        initToolBar(title, "商家详情", "");
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText("商家主页"));
        tabs.addTab(tabs.newTab().setText("家政服务"));
        // commitNow makes both fragments exist before any tab event. The second is hidden so the
        // first tab's profile is what shows first.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragments[0])
                .add(R.id.container, fragments[1]).hide(fragments[1]).commitNow();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // For example, selecting position 1 shows fragments[1], the services, and hides
                // fragments[0].
                getSupportFragmentManager().beginTransaction().show(fragments[i])
                        .hide(fragments[1 - i]).commitNow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void setName(String name) {
        // Replaces the "商家详情" title set in onCreate with the given name.
        title.setTitle(name);
    }
}
