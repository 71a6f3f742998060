/*
 * A city-switch screen built from activity_switch_city. ButterKnife.bind fills the @BindView
 * fields from that layout, and the close button finishes the activity.
 */
package com.belvovio.omk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;

/**
 * A second city picker, bound to its layout; nothing starts it.
 */
public class SwitchCity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.finish)
    ImageView finish;
    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.city_name)
    TextView cityNameView;
    @BindView(R.id.search_result)
    RecyclerView search_result;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_city);
        // Must come after setContentView so the views exist. Until it runs, finish is null and the
        // listener setup that follows would throw.
        ButterKnife.bind(this);
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
