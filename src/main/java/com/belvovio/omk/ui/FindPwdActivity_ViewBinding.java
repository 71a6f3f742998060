/*
 * Implements the ButterKnife Unbinder that ButterKnife.bind(this) in FindPwdActivity uses. The
 * constructor looks up each view by id under a source view, checks its type and writes it into the
 * activity's fields. It also attaches the get_pwd click handler that calls onViewClicked. unbind
 * reverses this by nulling every field and removing the listener, and it may be called only once.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.ClearEditText;
import com.belvovio.omk.widget.CountDownTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbinding, which is how a
   * second call is detected.
   */
  private FindPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View getPwdView;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", ClearEditText.class);
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", ClearEditText.class);
    target.getCode = Utils.findRequiredViewAsType(source, R.id.getCode, "field 'getCode'", CountDownTextView.class);
    View view;
    // Looked up as a plain View first because the same view is both cast into the getPwd field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.get_pwd, "field 'getPwd' and method 'onViewClicked'");
    target.getPwd = Utils.castView(view, R.id.get_pwd, "field 'getPwd'", RadiusTextView.class);
    getPwdView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one press
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tishi = Utils.findRequiredViewAsType(source, R.id.tishi, "field 'tishi'", TextView.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.pass_word, "field 'passWord'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwdActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.userName = null;
    target.phoneCode = null;
    target.getCode = null;
    target.getPwd = null;
    target.tishi = null;
    target.passWord = null;

    getPwdView.setOnClickListener(null);
    getPwdView = null;
  }
}
