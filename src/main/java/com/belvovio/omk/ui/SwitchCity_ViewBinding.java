/*
 * Binds six views of a SwitchCity screen into its fields and clears them again. A constructor
 * finds each view by id under a root view and assigns it to the target. unbind nulls the same
 * fields and works once per binding.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;

public class SwitchCity_ViewBinding implements Unbinder {
  private SwitchCity target;

  @UiThread
  public SwitchCity_ViewBinding(SwitchCity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCity_ViewBinding(SwitchCity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so a layout change fails here at bind time.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.cityNameView = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityNameView'", TextView.class);
    target.search_result = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'search_result'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tabs = null;
    target.finish = null;
    target.searchView = null;
    target.layout = null;
    target.cityNameView = null;
    target.search_result = null;
  }
}
