/*
 * Binds the views of a UserAccountActivity layout into the activity's fields and sends clicks on
 * nine of them to the activity's single onViewClicked handler. The constructor looks up each view
 * by id under a root view and casts it to its declared widget type. It keeps a private reference
 * to each clickable view and attaches a debouncing click listener to it. unbind undoes this by
 * nulling the activity's fields and detaching every listener. It must follow construction and can
 * run only once, because a second call finds target already null and throws.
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
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;

public class UserAccountActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set by the constructor and cleared by unbind, and
   * a null value here is how unbind recognises a repeated call.
   */
  private UserAccountActivity target;

  /**
   * Private copies of the clickable views, kept apart from the activity's fields. unbind nulls
   * those fields first and can still reach each view through these copies to remove its listener.
   */
  private View userAccountView;

  private View modifyHeaderImgView;

  private View modifyNickNameView;

  private View addressView;

  private View bindMobileView;

  private View bindWeChartView;

  private View modifyLoginPwdView;

  private View modifyPayPwdView;

  private View loginOutView;
  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // Uses the whole window's decor view as the lookup root, so the activity's content view must
    // already be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    // title only gets a field and no listener, which is why it has no private view copy and no
    // listener removal in unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    // findRequiredView throws when the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.user_account, "field 'userAccount' and method 'onViewClicked'");
    target.userAccount = Utils.castView(view, R.id.user_account, "field 'userAccount'", TextView.class);
    userAccountView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls this same handler with itself as the argument, so the activity
        // must tell the nine views apart by the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_header_img, "field 'modifyHeaderImg' and method 'onViewClicked'");
    target.modifyHeaderImg = Utils.castView(view, R.id.modify_header_img, "field 'modifyHeaderImg'", SuperTextView.class);
    modifyHeaderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_nick_name, "field 'modifyNickName' and method 'onViewClicked'");
    target.modifyNickName = Utils.castView(view, R.id.modify_nick_name, "field 'modifyNickName'", SuperTextView.class);
    modifyNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", SuperTextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_mobile, "field 'bindMobile' and method 'onViewClicked'");
    target.bindMobile = Utils.castView(view, R.id.bind_mobile, "field 'bindMobile'", SuperTextView.class);
    bindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_we_chart, "field 'bindWeChart' and method 'onViewClicked'");
    target.bindWeChart = Utils.castView(view, R.id.bind_we_chart, "field 'bindWeChart'", SuperTextView.class);
    bindWeChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_login_pwd, "field 'modifyLoginPwd' and method 'onViewClicked'");
    target.modifyLoginPwd = Utils.castView(view, R.id.modify_login_pwd, "field 'modifyLoginPwd'", SuperTextView.class);
    modifyLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pay_pwd, "field 'modifyPayPwd' and method 'onViewClicked'");
    target.modifyPayPwd = Utils.castView(view, R.id.modify_pay_pwd, "field 'modifyPayPwd'", SuperTextView.class);
    modifyPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    // Unlike the other clickable views, which are cast to SuperTextView, loginOut is cast to
    // RadiusTextView. castView throws if the layout's widget at this id is of another type.
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", RadiusTextView.class);
    loginOutView = view;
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
    UserAccountActivity target = this.target;
    // Guards against a double unbind: the first call leaves target null, so the second throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step failed, a retry would throw rather
    // than run again.
    this.target = null;

    target.title = null;
    target.userAccount = null;
    target.modifyHeaderImg = null;
    target.modifyNickName = null;
    target.address = null;
    target.bindMobile = null;
    target.bindWeChart = null;
    target.modifyLoginPwd = null;
    target.modifyPayPwd = null;
    target.loginOut = null;

    // Removing each listener matters because the anonymous listeners capture target; a view that
    // outlives the activity would otherwise keep it reachable.
    userAccountView.setOnClickListener(null);
    userAccountView = null;
    modifyHeaderImgView.setOnClickListener(null);
    modifyHeaderImgView = null;
    modifyNickNameView.setOnClickListener(null);
    modifyNickNameView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    bindMobileView.setOnClickListener(null);
    bindMobileView = null;
    bindWeChartView.setOnClickListener(null);
    bindWeChartView = null;
    modifyLoginPwdView.setOnClickListener(null);
    modifyLoginPwdView = null;
    modifyPayPwdView.setOnClickListener(null);
    modifyPayPwdView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
  }
}
