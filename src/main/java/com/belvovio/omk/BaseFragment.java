/*
 * Base fragment that stays registered with the Bus from onCreate to onDestroy and funnels three
 * visibility signals into one onSupportVisible hook.
 */
package com.belvovio.omk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.mcxiaoke.bus.Bus;

/**
 * Calls onSupportVisible() each time the fragment becomes visible: resumed while not hidden, shown
 * again, or selected in a pager.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        Bus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: a fragment hidden by a show/hide transaction is still resumed,
        // and a pager page that is off screen has the hint false.
        if (!isHidden() && getUserVisibleHint()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can set the hint before the fragment is resumed, so isResumed stops that early
        // call; onResume fires the hook later instead.
        if (isVisibleToUser && isResumed() && !isHidden()) {
            onSupportVisible();
        }
    }

    /**
     * Empty by default; subclasses override it.
     */
    public void onSupportVisible() {
    }
}
