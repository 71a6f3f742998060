package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.hjq.bar.TitleBar;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds MerchantListActivity's dropDownMenu and title by id. No click handlers are attached, so
 * unbind only clears the two fields.
 */
public class MerchantListActivity_ViewBinding implements Unbinder {
  private MerchantListActivity target;

  @UiThread
  public MerchantListActivity_ViewBinding(MerchantListActivity target) {
    // Resolves views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantListActivity_ViewBinding(MerchantListActivity target, View source) {
    this.target = target;

    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.title = null;
  }
}
