/*
 * Fills ScoreMallFragment's grid and refresh-layout fields from the inflated layout and clears
 * them on unbind; ButterKnife.bind in the fragment creates it, and onDestroyView calls unbind.
 */
package com.belvovio.omk.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvovio.omk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoreMallFragment_ViewBinding implements Unbinder {
  private ScoreMallFragment target;

  @UiThread
  public ScoreMallFragment_ViewBinding(ScoreMallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.scoreList = Utils.findRequiredViewAsType(source, R.id.score_list, "field 'scoreList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreMallFragment target = this.target;
    // A binding can be unbound only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreList = null;
    target.refreshLayout = null;
  }
}
