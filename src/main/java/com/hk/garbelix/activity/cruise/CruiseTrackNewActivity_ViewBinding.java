/*
 * Fills CruiseTrackNewActivity's single RecyclerView by id from the given root, the window's decor
 * view by default, throwing if it is missing or not a RecyclerView. unbind nulls it, and a second
 * call throws because target is already null.
 */
package com.hk.garbelix.activity.cruise;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CruiseTrackNewActivity_ViewBinding implements Unbinder {
  private CruiseTrackNewActivity target;

  public CruiseTrackNewActivity_ViewBinding(CruiseTrackNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseTrackNewActivity_ViewBinding(CruiseTrackNewActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_add_point, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CruiseTrackNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
