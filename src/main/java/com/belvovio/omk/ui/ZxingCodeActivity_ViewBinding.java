/*
 * Binds the activity's ImageView, RelativeLayout and TitleBar fields to views found by id, and
 * nulls them on unbind. The single-argument constructor uses the activity window's decor view as
 * the search root. Calling unbind twice throws IllegalStateException, since the first call clears
 * target.
 */
package com.belvovio.omk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.hjq.bar.TitleBar;

public class ZxingCodeActivity_ViewBinding implements Unbinder {
  private ZxingCodeActivity target;

  @UiThread
  public ZxingCodeActivity_ViewBinding(ZxingCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZxingCodeActivity_ViewBinding(ZxingCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found is not of the
    // requested class.
    target.zxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'zxing'", ImageView.class);
    target.labeled = Utils.findRequiredViewAsType(source, R.id.labeled, "field 'labeled'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxingCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxing = null;
    target.labeled = null;
    target.title = null;
  }
}
