package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.NumberButton;
import com.hjq.bar.TitleBar;

/**
 * Binds IntegralReservationActivity's views by id into its fields and routes submit clicks to the
 * target's onViewClicked. unbind reverses this once, clearing every field and the listener.
 */
public class IntegralReservationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which clears it first, so a second unbind throws.
   */
  private IntegralReservationActivity target;

  /**
   * Kept only so unbind can detach the click listener from the submit view.
   */
  private View viewSubmit;

  @UiThread
  public IntegralReservationActivity_ViewBinding(IntegralReservationActivity target) {
    // Uses the window's decor view as the root, so it must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralReservationActivity_ViewBinding(final IntegralReservationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent or has another type. The quoted text
    // names the field in that failure.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numberButton = Utils.findRequiredViewAsType(source, R.id.number_button, "field 'numberButton'", NumberButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", EditText.class);
    // The raw view is looked up first so it can hold the listener, then cast into the typed submit
    // field.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener filters out repeated clicks in quick succession, so fast taps on
    // submit do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralReservationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodsImg = null;
    target.price = null;
    target.numberButton = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.totalPrice = null;
    target.comments = null;
    target.submit = null;

    // Detaching the listener drops the anonymous class's reference to the target activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
