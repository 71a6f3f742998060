/*
 * Connects OrderConfirmActivity's bound fields and its submit click handler to views looked up by
 * id, and clears them again on unbind.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  private View submitView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.userAccount = Utils.findRequiredViewAsType(source, R.id.user_account, "field 'userAccount'", TextView.class);
    target.goodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'goodsList'", RecyclerView.class);
    // submit is looked up first as a plain View so the same reference can serve as both the field
    // and the click target.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RadiusTextView.class);
    submitView = view;
    // A debounced listener, so repeated taps that arrive close together do not start several
    // payments.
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
    OrderConfirmActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userAccount = null;
    target.goodsList = null;
    target.submit = null;

    // Removing the listener ensures the view no longer holds a callback into the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
