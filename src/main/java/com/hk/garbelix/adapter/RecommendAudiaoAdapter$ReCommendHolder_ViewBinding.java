/*
 * Fills the three view fields of a RecommendAudiaoAdapter.ReCommendHolder from their ids under
 * source and nulls them on unbind; target is cleared first, so a second unbind throws instead of
 * running twice.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class RecommendAudiaoAdapter$ReCommendHolder_ViewBinding implements Unbinder {
  private RecommendAudiaoAdapter.ReCommendHolder target;

  public RecommendAudiaoAdapter$ReCommendHolder_ViewBinding(RecommendAudiaoAdapter.ReCommendHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tvName'", TextView.class);
    // viewLine is bound as a plain View, so only its presence is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    RecommendAudiaoAdapter.ReCommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.viewLine = null;
  }
}
