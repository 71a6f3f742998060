/*
 * Looks up the activity's three views by id, assigns them to its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. unbind may run only once: a second call throws IllegalStateException
 * because target was nulled by the first.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WeiWangListDetailActivity_ViewBinding implements Unbinder {
  private WeiWangListDetailActivity target;

  @UiThread
  public WeiWangListDetailActivity_ViewBinding(WeiWangListDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiWangListDetailActivity_ViewBinding(WeiWangListDetailActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent from source or the view found has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.integralList = Utils.findRequiredViewAsType(source, R.id.integral_list, "field 'integralList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiWangListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.integralList = null;
    target.smartLayout = null;
  }
}
