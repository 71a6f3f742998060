/*
 * Binds the ModifyPassWordActivity layout views into the activity's fields and sends clicks on the
 * next button to its onViewClicked, and unbind clears both. The one-argument constructor uses the
 * window's decor view as the search root, so the content view must already be set.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.ClearEditText;
import com.belvovio.omk.widget.CountDownTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  private View nextClickView;

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target, View source) {
    this.target = target;

    // getCode gets no listener here because the activity installs its own click listener on it in
    // onCreate.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ClearEditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", ClearEditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", CountDownTextView.class);
    View view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RadiusTextView.class);
    nextClickView = view;
    // The debouncing listener passes on at most one click until the main thread has handled it, so
    // a fast double tap sends one password change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw rather than repeat. The listener is then
    // removed through the kept view because the next field is already null by that point.
    ModifyPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userName = null;
    target.phoneCode = null;
    target.getCode = null;
    target.next = null;
    target.payPwd = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
