/*
 * Connects OrderDetailActivity's bound fields and its click handler to views found under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor view
 * as that root. The two-argument one looks up each view by id and fails with the quoted field
 * description when a view is missing or has the wrong type.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the bottom_status view.
   */
  private View view2131296358;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bottom_status, "field 'bottomStatus' and method 'onViewClicked'");
    target.bottomStatus = Utils.castView(view, R.id.bottom_status, "field 'bottomStatus'", RadiusTextView.class);
    view2131296358 = view;
    // A debounced listener forwards clicks on the bottom button to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.orderDetail = null;
    target.bottomStatus = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
