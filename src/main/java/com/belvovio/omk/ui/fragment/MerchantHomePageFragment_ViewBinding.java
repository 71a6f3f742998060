/*
 * Binds the ten view fields of a MerchantHomePageFragment to the views with matching ids inside a
 * given root view, and clears them again on unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which throws an exception naming the field when the id is absent
 * or the view has another type. A layout missing any of these ids therefore cannot be bound at
 * all. unbind works once per binding object; a second call throws.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class MerchantHomePageFragment_ViewBinding implements Unbinder {
  private MerchantHomePageFragment target;

  @UiThread
  public MerchantHomePageFragment_ViewBinding(MerchantHomePageFragment target, View source) {
    // Kept so unbind can find the fragment whose fields it must clear; unbind sets it to null
    // again.
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.merchantLogo = Utils.findRequiredViewAsType(source, R.id.merchant_logo, "field 'merchantLogo'", ImageView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", ImageView.class);
    target.merchantName = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'merchantName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", TextView.class);
    target.zxingCode = Utils.findRequiredViewAsType(source, R.id.zxing_code, "field 'zxingCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantHomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind call fail the null check above instead of
    // running again.
    this.target = null;

    // Nulling each field lets the fragment drop its references to the old view hierarchy once its
    // view is destroyed.
    target.banner = null;
    target.merchantLogo = null;
    target.follow = null;
    target.merchantName = null;
    target.phone = null;
    target.list = null;
    target.address = null;
    target.webview = null;
    target.nav = null;
    target.zxingCode = null;
  }
}
