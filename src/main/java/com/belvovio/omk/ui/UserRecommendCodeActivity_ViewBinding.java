/*
 * Fills the nine view fields of UserRecommendCodeActivity by id from a root view and clears them
 * in unbind. No click listeners are attached, so nothing else needs releasing. Each lookup is
 * required and also checks the widget type, so a layout lacking one of these ids, or holding a
 * different widget class there, makes construction throw.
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

import com.belvovio.omk.R;
import com.allen.library.CircleImageView;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.bar.TitleBar;

public class UserRecommendCodeActivity_ViewBinding implements Unbinder {
  private UserRecommendCodeActivity target;

  @UiThread
  public UserRecommendCodeActivity_ViewBinding(UserRecommendCodeActivity target) {
    // Looks up ids under the whole window's decor view, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRecommendCodeActivity_ViewBinding(UserRecommendCodeActivity target, View source) {
    this.target = target;

    // The description string appears only in the exception thrown when the id is missing or the
    // widget is the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'userHeadImg'", CircleImageView.class);
    target.nam = Utils.findRequiredViewAsType(source, R.id.nam, "field 'nam'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TextView.class);
    target.recommendId = Utils.findRequiredViewAsType(source, R.id.recommend_id, "field 'recommendId'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", RadiusTextView.class);
    target.zxingTitle = Utils.findRequiredViewAsType(source, R.id.zxing_title, "field 'zxingTitle'", TextView.class);
    target.zxingImg = Utils.findRequiredViewAsType(source, R.id.zxing_img, "field 'zxingImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecommendCodeActivity target = this.target;
    // unbind is single-use: the first call clears target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.title = null;
    target.userHeadImg = null;
    target.nam = null;
    target.header = null;
    target.titleLayout = null;
    target.recommendId = null;
    target.copy = null;
    target.zxingTitle = null;
    target.zxingImg = null;
  }
}
