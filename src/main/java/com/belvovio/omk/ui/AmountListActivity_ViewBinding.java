/*
 * Fills AmountListActivity's three annotated view fields from a source view and clears them on
 * unbind. The one-argument constructor looks them up in the window's decor view. No click handlers
 * are bound, so unbind only nulls the fields and the target.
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

public class AmountListActivity_ViewBinding implements Unbinder {
  private AmountListActivity target;

  @UiThread
  public AmountListActivity_ViewBinding(AmountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view found has a different type.
   */
  @UiThread
  public AmountListActivity_ViewBinding(AmountListActivity target, View source) {
    this.target = target;

    target.amountList = Utils.findRequiredViewAsType(source, R.id.amount_list, "field 'amountList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountListActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.amountList = null;
    target.title = null;
    target.smartLayout = null;
  }
}
