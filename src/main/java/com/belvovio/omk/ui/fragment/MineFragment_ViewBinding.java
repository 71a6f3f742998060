/*
 * Wires the views of a MineFragment layout into the fragment's fields and sends clicks on thirteen
 * of them to the fragment's onViewClicked handlers, then undoes all of it in unbind. The
 * constructor looks up each view by id under the given root and casts it to the field's declared
 * type. For clickable views it also installs a debouncing listener and keeps the view in a private
 * field. Those kept views are the only references unbind has for detaching the listeners, because
 * the fragment's own fields are cleared first. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.ObservableScrollView;
import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Each ClickView field holds the view that received a click listener, so unbind can remove the
   * listener without going through the fragment's fields.
   */
  private View scoreClickView;

  private View weiwangClickView;

  private View allOrderClickView;

  private View accountClickView;

  private View amountRechargeClickView;

  private View cloudBuyClickView;

  private View couponClickView;

  private View coupon1ClickView;

  private View scoreMallClickView;

  private View userGiftClickView;

  private View onlineClickView;

  private View signClickView;

  private View userRecommendCodeClickView;

  /**
   * Every lookup goes through the required-view helpers. A layout missing any of these ids, or
   * holding a view of another type, fails here with the quoted field description rather than
   * leaving a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", Toolbar.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // for the field, and that same instance is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.score, "field 'score' and method 'onViewClicked'");
    target.score = Utils.castView(view, R.id.score, "field 'score'", TextView.class);
    scoreClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All these listeners call the same onViewClicked(View) method and pass the clicked view
        // as the argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weiwang, "field 'weiwang' and method 'onViewClicked'");
    target.weiwang = Utils.castView(view, R.id.weiwang, "field 'weiwang'", TextView.class);
    weiwangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are only looked up and assigned.
    target.orderMenu = Utils.findRequiredViewAsType(source, R.id.order_menu, "field 'orderMenu'", RecyclerView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.observableScrollview = Utils.findRequiredViewAsType(source, R.id.observable_scrollview, "field 'observableScrollview'", ObservableScrollView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.all_order, "field 'allOrder' and method 'onViewClicked'");
    target.allOrder = Utils.castView(view, R.id.all_order, "field 'allOrder'", SuperTextView.class);
    allOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked overload, so
        // the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onViewClicked'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", SuperTextView.class);
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amount_recharge, "field 'amountRecharge' and method 'onViewClicked'");
    target.amountRecharge = Utils.castView(view, R.id.amount_recharge, "field 'amountRecharge'", SuperTextView.class);
    amountRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_buy, "field 'cloudBuy' and method 'onViewClicked'");
    target.cloudBuy = Utils.castView(view, R.id.cloud_buy, "field 'cloudBuy'", SuperTextView.class);
    cloudBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = Utils.castView(view, R.id.coupon, "field 'coupon'", SuperTextView.class);
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_1, "field 'coupon1' and method 'onViewClicked'");
    target.coupon1 = Utils.castView(view, R.id.coupon_1, "field 'coupon1'", SuperTextView.class);
    coupon1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_mall, "field 'scoreMall' and method 'onViewClicked'");
    target.scoreMall = Utils.castView(view, R.id.score_mall, "field 'scoreMall'", SuperTextView.class);
    scoreMallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_gift, "field 'userGift' and method 'onViewClicked'");
    target.userGift = Utils.castView(view, R.id.user_gift, "field 'userGift'", SuperTextView.class);
    userGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online, "field 'online' and method 'onViewClicked'");
    target.online = Utils.castView(view, R.id.online, "field 'online'", SuperTextView.class);
    onlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onViewClicked'");
    target.sign = Utils.castView(view, R.id.sign, "field 'sign'", TextView.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_recommend_code, "field 'userRecommendCode' and method 'onViewClicked'");
    target.userRecommendCode = Utils.castView(view, R.id.user_recommend_code, "field 'userRecommendCode'", SuperTextView.class);
    userRecommendCodeClickView = view;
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
    // The target is read into a local and the field is cleared before anything else, so a repeated
    // unbind hits the IllegalStateException instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the view hierarchy, and any use
    // of them after unbind gives a NullPointerException.
    target.title = null;
    target.header = null;
    target.name = null;
    target.balance = null;
    target.score = null;
    target.weiwang = null;
    target.orderMenu = null;
    target.message = null;
    target.setting = null;
    target.titleName = null;
    target.observableScrollview = null;
    target.headerLayout = null;
    target.allOrder = null;
    target.account = null;
    target.amountRecharge = null;
    target.cloudBuy = null;
    target.coupon = null;
    target.coupon1 = null;
    target.scoreMall = null;
    target.userGift = null;
    target.online = null;
    target.sign = null;
    target.userRecommendCode = null;

    // Listeners are removed through the kept views because the fragment fields above are already
    // null. Each anonymous listener holds the target, so leaving it attached would keep the
    // fragment reachable from the views.
    scoreClickView.setOnClickListener(null);
    scoreClickView = null;
    weiwangClickView.setOnClickListener(null);
    weiwangClickView = null;
    allOrderClickView.setOnClickListener(null);
    allOrderClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    amountRechargeClickView.setOnClickListener(null);
    amountRechargeClickView = null;
    cloudBuyClickView.setOnClickListener(null);
    cloudBuyClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    coupon1ClickView.setOnClickListener(null);
    coupon1ClickView = null;
    scoreMallClickView.setOnClickListener(null);
    scoreMallClickView = null;
    userGiftClickView.setOnClickListener(null);
    userGiftClickView = null;
    onlineClickView.setOnClickListener(null);
    onlineClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    userRecommendCodeClickView.setOnClickListener(null);
    userRecommendCodeClickView = null;
  }
}
