/*
 * Fills UserGiftActivity's title, list and refresh-layout fields by id from a root view and clears
 * them again in unbind. No listeners are attached, so unbind only nulls the fields. unbind throws
 * if it is called a second time.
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

public class UserGiftActivity_ViewBinding implements Unbinder {
  private UserGiftActivity target;

  @UiThread
  public UserGiftActivity_ViewBinding(UserGiftActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGiftActivity_ViewBinding(UserGiftActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.giftList = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'giftList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGiftActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.giftList = null;
    target.smartLayout = null;
  }
}
