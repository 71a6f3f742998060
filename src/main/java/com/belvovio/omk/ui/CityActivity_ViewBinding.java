/*
 * Binds CityActivity's four annotated fields by looking up each required view by id under a source
 * view and casting it to the field's type. unbind clears the same fields and may run only once.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.SideIndexBar;
import com.hjq.bar.TitleBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // With no source given, the activity window's decor view is searched, so the layout must be
    // set before this binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.cpCityRecyclerview = Utils.findRequiredViewAsType(source, R.id.cp_city_recyclerview, "field 'cpCityRecyclerview'", RecyclerView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", SideIndexBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cpCityRecyclerview = null;
    target.cpSideIndexBar = null;
    target.searchView = null;
  }
}
