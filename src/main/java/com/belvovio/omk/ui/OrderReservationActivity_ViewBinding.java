package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.NumberButton;
import com.allen.library.SuperTextView;
import com.hjq.bar.TitleBar;

/**
 * Binds OrderReservationActivity's views by id into its fields and sends clicks on choose_date,
 * submit and choose_address to one target method, onViewClicked. Each of those three views is also
 * kept in a field so unbind can detach its listener. unbind may run once and then nulls every
 * target field.
 */
public class OrderReservationActivity_ViewBinding implements Unbinder {
  private OrderReservationActivity target;

  /**
   * Holds the choose_date view for unbind.
   */
  private View view7f0903ca;

  /**
   * Holds the submit view for unbind.
   */
  private View view7f09038f;

  /**
   * Holds the choose_address view for unbind.
   */
  private View view7f0903c9;

  @UiThread
  public OrderReservationActivity_ViewBinding(OrderReservationActivity target) {
    // Uses the window's decor view as root, so it must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReservationActivity_ViewBinding(final OrderReservationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once when an id is missing or the view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.numberButton = Utils.findRequiredViewAsType(source, R.id.number_button, "field 'numberButton'", NumberButton.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    // address is bound as a TextView, unlike the editable name, mobile and comments fields.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", EditText.class);
    // The raw view is fetched first to hold the listener, then cast into the typed chooseDate
    // field.
    view = Utils.findRequiredView(source, R.id.choose_date, "field 'chooseDate' and method 'onViewClicked'");
    target.chooseDate = Utils.castView(view, R.id.choose_date, "field 'chooseDate'", SuperTextView.class);
    view7f0903ca = view;
    // All three listeners pass the clicked view to the same onViewClicked, so the target must tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'chooseAddress' and method 'onViewClicked'");
    // The whole choose_address row is a LinearLayout, so a tap anywhere in it counts.
    target.chooseAddress = Utils.castView(view, R.id.choose_address, "field 'chooseAddress'", LinearLayout.class);
    view7f0903c9 = view;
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
    OrderReservationActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.price = null;
    target.numberButton = null;
    target.merchantName = null;
    target.totalPrice = null;
    target.address = null;
    target.name = null;
    target.mobile = null;
    target.comments = null;
    target.chooseDate = null;
    target.submit = null;
    target.chooseAddress = null;

    // Listeners are removed so the anonymous classes no longer hold the target activity.
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
  }
}
