/*
 * Binds the title, list and refresh layout of IntegralListDetailActivity by id and clears them in
 * unbind; no listeners are involved. Build it after setContentView and call unbind only once.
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

public class IntegralListDetailActivity_ViewBinding implements Unbinder {
  private IntegralListDetailActivity target;

  @UiThread
  public IntegralListDetailActivity_ViewBinding(IntegralListDetailActivity target) {
    // Searches from the window's decor view, so every id must be in the current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralListDetailActivity_ViewBinding(IntegralListDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.integralList = Utils.findRequiredViewAsType(source, R.id.integral_list, "field 'integralList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListDetailActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.integralList = null;
    target.smartLayout = null;
  }
}
