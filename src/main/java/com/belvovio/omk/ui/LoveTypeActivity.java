package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.belvovio.omk.ui.fragment.HouseKeepFragment;

/**
 * The home-service list of one category (extra "cat"), in the same fragment as the 家政 tab.
 */
public class LoveTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_type);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new HouseKeepFragment()).commit();
        }
    }
}
