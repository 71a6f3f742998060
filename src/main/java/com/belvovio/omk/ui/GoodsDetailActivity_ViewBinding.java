/*
 * Connects a GoodsDetailActivity to the views in its layout. The constructor looks up each
 * required view by resource id and stores it in the matching activity field. For four clickable
 * views it also installs listeners that forward to the activity's onViewClicked. It keeps those
 * four views so that unbind can detach the listeners later. Build it once after the layout is in
 * place, then call unbind exactly once; a second call throws.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.belvovio.omk.widget.ObservableScrollView;
import com.belvovio.omk.widget.StarBar;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private GoodsDetailActivity target;

  /**
   * This and the next three View fields are kept only so unbind can remove the listener attached
   * to each one.
   */
  private View merchantDetailClickView;

  private View buyClickView;

  private View buyBottomClickView;

  private View merchantClickView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // current content. Call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another class. A layout change therefore fails here rather than as a later null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.sub = Utils.findRequiredViewAsType(source, R.id.sub, "field 'sub'", TextView.class);
    target.sub1 = Utils.findRequiredViewAsType(source, R.id.sub_1, "field 'sub1'", TextView.class);
    target.prices = Utils.findRequiredViewAsType(source, R.id.prices, "field 'prices'", TextView.class);
    target.commentNumber = Utils.findRequiredViewAsType(source, R.id.comment_number, "field 'commentNumber'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", StarBar.class);
    target.goodsUser = Utils.findRequiredViewAsType(source, R.id.goods_user, "field 'goodsUser'", RecyclerView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    // A clickable view is looked up once as a plain View and then cast for the field. The same
    // object gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.merchant_detail, "field 'merchantDetail' and method 'onViewClicked'");
    target.merchantDetail = Utils.castView(view, R.id.merchant_detail, "field 'merchantDetail'", TextView.class);
    merchantDetailClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap does not reach onViewClicked twice. All four listeners call the same
    // onViewClicked, which must tell the sources apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.serviceNote = Utils.findRequiredViewAsType(source, R.id.service_note, "field 'serviceNote'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", RadiusTextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // buy and buyBottom both route to onViewClicked, so the activity decides whether they act
    // alike.
    view = Utils.findRequiredView(source, R.id.buy_bottom, "field 'buyBottom' and method 'onViewClicked'");
    target.buyBottom = Utils.castView(view, R.id.buy_bottom, "field 'buyBottom'", RadiusTextView.class);
    buyBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestScrollView'", ObservableScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.merchant, "field 'merchant' and method 'onViewClicked'");
    target.merchant = Utils.castView(view, R.id.merchant, "field 'merchant'", TextView.class);
    merchantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target is cleared before anything else, so any later call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.banner = null;
    target.goodsName = null;
    target.sub = null;
    target.sub1 = null;
    target.prices = null;
    target.commentNumber = null;
    target.star = null;
    target.goodsUser = null;
    target.shopLogo = null;
    target.merchantName = null;
    target.merchantDetail = null;
    target.phone = null;
    target.address = null;
    target.serviceNote = null;
    target.webview = null;
    target.buy = null;
    target.buyBottom = null;
    target.nestScrollView = null;
    target.title = null;
    target.merchant = null;
    target.nav = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold
    // callbacks that capture target.
    merchantDetailClickView.setOnClickListener(null);
    merchantDetailClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    buyBottomClickView.setOnClickListener(null);
    buyBottomClickView = null;
    merchantClickView.setOnClickListener(null);
    merchantClickView = null;
  }
}
