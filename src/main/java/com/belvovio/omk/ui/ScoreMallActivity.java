package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.belvovio.omk.ui.fragment.ScoreMallFragment;

/**
 * The points mall: one ScoreMallFragment a tab, its "type" the sort order sent to the server.
 */
public class ScoreMallActivity extends TabPagerActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTabs("积分商城", new String[]{"默认", "新品", "人气", "积分"});
    }

    @Override
    protected Fragment newFragment(int position) {
        ScoreMallFragment fragment = new ScoreMallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", String.valueOf(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}
