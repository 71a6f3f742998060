/*
 * Binds three fields of CloudPurchaseActivity (title bar, goods list, refresh layout) to views
 * found by id, and sets them back to null on unbind. The one-argument constructor searches the
 * activity's decor view. unbind may run only once: a second call throws because target is already
 * null.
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

public class CloudPurchaseActivity_ViewBinding implements Unbinder {
  private CloudPurchaseActivity target;

  @UiThread
  public CloudPurchaseActivity_ViewBinding(CloudPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudPurchaseActivity_ViewBinding(CloudPurchaseActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type; the quoted text names the field
    // in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPurchaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodsList = null;
    target.smartLayout = null;
  }
}
