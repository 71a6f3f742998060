/*
 * Base screen that keeps each activity registered with AppManager and the Bus for its lifetime,
 * and gives subclasses a one-call setup for a TitleBar whose left button closes the screen.
 */
package com.belvovio.omk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvovio.omk.util.AppManager;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.mcxiaoke.bus.Bus;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate, and onDestroy undoes both before calling super, so
        // neither AppManager nor the Bus keeps a destroyed activity.
        AppManager.getAppManager().addActivity(this);
        Bus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        Bus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Sets the title and right text; the left button closes the screen.
     */
    public void initToolBar(TitleBar titleBar, String title, String rightText) {
        titleBar.setTitle(title);
        titleBar.setRightTitle(rightText);
        // Title and right-title clicks are left empty, so only the left button does anything.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }
}
