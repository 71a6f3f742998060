/*
 * Connects HouseKeepFragment's annotated view fields and click handlers to the views of a given
 * layout, and undoes this on unbind. The constructor finds each required view by id, casts it to
 * the field's type and wires the filter icon, OK and back views to the fragment's handlers. unbind
 * nulls every field and removes those listeners.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.jkb.slidemenu.SlideMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseKeepFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HouseKeepFragment target;

  /**
   * The three clickable views are kept so unbind can still remove their listeners after the
   * fragment's fields are cleared.
   */
  private View shaixuanView;
  private View okView;
  private View finishView;

  @UiThread
  public HouseKeepFragment_ViewBinding(final HouseKeepFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing from source or the view
    // has another type, so the layout must contain all fifteen views.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RadiusTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    target.fmSlideContent = Utils.findRequiredViewAsType(source, R.id.fm_slide_content, "field 'fmSlideContent'", LinearLayout.class);
    target.mainSlideMenu = Utils.findRequiredViewAsType(source, R.id.mainSlideMenu, "field 'mainSlideMenu'", SlideMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onViewClicked'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", ImageView.class);
    shaixuanView = view;
    // The debouncing listener drops rapid repeat clicks; the filter icon and OK both go to
    // onViewClicked(View), which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityArea = Utils.findRequiredViewAsType(source, R.id.city_area, "field 'cityArea'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RadiusTextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lowPrice = Utils.findRequiredViewAsType(source, R.id.low_price, "field 'lowPrice'", RadiusEditText.class);
    target.highPrice = Utils.findRequiredViewAsType(source, R.id.high_price, "field 'highPrice'", RadiusEditText.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view calls the no-argument onViewClicked overload.
        target.onViewClicked();
      }
    });
    target.cityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'cityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseKeepFragment target = this.target;
    // A second unbind fails at once instead of clearing a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the fragment's views cannot be used, which is why its request
    // callbacks check getView before touching them.
    target.search = null;
    target.title = null;
    target.goodsList = null;
    target.fmSlideContent = null;
    target.mainSlideMenu = null;
    target.shaixuan = null;
    target.cityArea = null;
    target.titleLayout = null;
    target.project = null;
    target.ok = null;
    target.lowPrice = null;
    target.highPrice = null;
    target.smartLayout = null;
    target.finish = null;
    target.cityName = null;

    // Removing the listeners means the views no longer call into the fragment.
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
    okView.setOnClickListener(null);
    okView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
