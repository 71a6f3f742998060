/*
 * Binds MerchantHourseKeepFrament's goods list and refresh layout to the views with the same ids
 * in the given root, throwing when either id is missing or has another view type. unbind nulls
 * both fields and throws if it is called a second time.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantHourseKeepFrament_ViewBinding implements Unbinder {
  private MerchantHourseKeepFrament target;

  @UiThread
  public MerchantHourseKeepFrament_ViewBinding(MerchantHourseKeepFrament target, View source) {
    this.target = target;

    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantHourseKeepFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.goodsList = null;
    target.smartLayout = null;
  }
}
