/*
 * Binds CloudDetailActivity's seven annotated fields by finding each required view by id under a
 * source view and casting it to the field's declared type. By default the source is the activity
 * window's decor view, so the content view must already be set. unbind nulls every bound field and
 * drops its own reference to the activity, so the views can be released once they are no longer
 * needed.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.belvovio.omk.R;
import com.allen.library.SuperTextView;
import com.hjq.bar.TitleBar;

public class CloudDetailActivity_ViewBinding implements Unbinder {
  private CloudDetailActivity target;

  @UiThread
  public CloudDetailActivity_ViewBinding(CloudDetailActivity target) {
    // Delegates to the two-argument constructor, searching the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudDetailActivity_ViewBinding(CloudDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.cvCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownView, "field 'cvCountdownView'", CountdownView.class);
    target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'activityStatus'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.priceJoinNumber = Utils.findRequiredViewAsType(source, R.id.price_join_number, "field 'priceJoinNumber'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDetailActivity target = this.target;
    // The activity reference is cleared after the first unbind, so calling it again throws
    // IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodsImg = null;
    target.cvCountdownView = null;
    target.activityStatus = null;
    target.status = null;
    target.priceJoinNumber = null;
    target.goodsName = null;
  }
}
