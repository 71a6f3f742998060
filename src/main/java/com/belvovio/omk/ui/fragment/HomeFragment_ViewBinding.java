/*
 * Connects HomeFragment's view fields to the inflated layout and undoes that link. The constructor
 * looks up each view by id in source, checks its type, assigns it to the matching field, and wires
 * the search view's click to onViewClicked. unbind nulls those fields and detaches that listener,
 * and it may run only once per instance.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.ObservableScrollView;
import com.aries.ui.view.radius.RadiusTextView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment field is nulled.
   */
  private View searchViewClickable;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field from the description string, when
    // the id is absent or the view has another type.
    target.baseHomeRecycler = Utils.findRequiredViewAsType(source, R.id.base_home_recycler, "field 'baseHomeRecycler'", RecyclerView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", RadiusTextView.class);
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onViewClicked'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", RadiusTextView.class);
    searchViewClickable = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap opens one search screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.services = Utils.findRequiredViewAsType(source, R.id.services, "field 'services'", RecyclerView.class);
    target.company1 = Utils.findRequiredViewAsType(source, R.id.company_1, "field 'company1'", ImageView.class);
    target.company2 = Utils.findRequiredViewAsType(source, R.id.company_2, "field 'company2'", ImageView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", ImageView.class);
    target.activity01 = Utils.findRequiredViewAsType(source, R.id.activity_01, "field 'activity01'", ImageView.class);
    target.activity02 = Utils.findRequiredViewAsType(source, R.id.activity_02, "field 'activity02'", ImageView.class);
    target.activity03 = Utils.findRequiredViewAsType(source, R.id.activity_03, "field 'activity03'", ImageView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestScrollView'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseHomeRecycler = null;
    target.location = null;
    target.searchView = null;
    target.title = null;
    target.banner = null;
    target.services = null;
    target.company1 = null;
    target.company2 = null;
    target.sign = null;
    target.activity01 = null;
    target.activity02 = null;
    target.activity03 = null;
    target.goodsList = null;
    target.nestScrollView = null;

    // Removes the listener so the view no longer holds the anonymous class that refers to target.
    searchViewClickable.setOnClickListener(null);
    searchViewClickable = null;
  }
}
