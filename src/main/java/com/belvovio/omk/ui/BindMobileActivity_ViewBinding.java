/*
 * Fills BindMobileActivity's five annotated view fields from a source view and routes clicks on
 * the submit view to onViewClicked. unbind nulls the fields, removes that listener and throws if
 * called a second time. The getCode view is only assigned here; the activity sets its click
 * listener itself.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.CountDownTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * Holds the submit view so unbind can remove the listener set below.
   */
  private View view2131297042;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", CountDownTextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", RadiusTextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.getCode = null;
    target.submit = null;
    target.mobile = null;
    target.code = null;

    // Removing the listener drops its reference to the activity.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
