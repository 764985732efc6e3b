/*
 * Fills CruiseTrackActivity's two RecyclerViews and two empty-list labels by id from the given
 * root, the window's decor view by default. A missing id or wrong view type throws, and unbind
 * nulls the fields.
 */
package com.hk.garbelix.activity.cruise;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CruiseTrackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private CruiseTrackActivity target;

  public CruiseTrackActivity_ViewBinding(CruiseTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseTrackActivity_ViewBinding(CruiseTrackActivity target, View source) {
    this.target = target;

    target.rvContentAdd = Utils.findRequiredViewAsType(source, R.id.rv_add_point, "field 'rvContentAdd'", RecyclerView.class);
    target.rvContentOther = Utils.findRequiredViewAsType(source, R.id.rv_add_other, "field 'rvContentOther'", RecyclerView.class);
    target.tvEmptyListTop = Utils.findRequiredViewAsType(source, R.id.tvEmptyListTop, "field 'tvEmptyListTop'", TextView.class);
    target.tvEmptyListBottom = Utils.findRequiredViewAsType(source, R.id.tvEmptyListBottom, "field 'tvEmptyListBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    CruiseTrackActivity target = this.target;
    // Stops the bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentAdd = null;
    target.rvContentOther = null;
    target.tvEmptyListTop = null;
    target.tvEmptyListBottom = null;
  }
}
