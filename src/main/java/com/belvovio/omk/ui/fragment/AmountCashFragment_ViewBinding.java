/*
 * Attaches the fragment's four views from a given root and sends clicks on submit to
 * onViewClicked. submitView is kept so unbind can remove the click listener as well as null the
 * fields. unbind throws IllegalStateException if it is called a second time.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.aries.ui.view.radius.RadiusTextView;

public class AmountCashFragment_ViewBinding implements Unbinder {
  private AmountCashFragment target;

  private View submitView;

  @UiThread
  public AmountCashFragment_ViewBinding(final AmountCashFragment target, View source) {
    this.target = target;

    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.payList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'payList'", RecyclerView.class);
    // Fetched as a plain View first, so the same reference can fill the submit field and also
    // receive the listener.
    View view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RadiusTextView.class);
    submitView = view;
    // DebouncingOnClickListener collapses clicks that arrive in quick succession, so a rapid
    // double tap triggers a single submit request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unit = null;
    target.payList = null;
    target.submit = null;
    target.amount = null;

    // Clearing the listener keeps the view from holding on to the fragment through this binding
    // after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
