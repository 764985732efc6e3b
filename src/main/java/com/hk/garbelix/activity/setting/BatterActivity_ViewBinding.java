/*
 * Binds BatterActivity's annotated view fields to views found by id and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the search root
 * and hands off to the two-argument one, which does every lookup; unbind may run only once per
 * binding.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

public class BatterActivity_ViewBinding implements Unbinder {
  private BatterActivity target;

  public BatterActivity_ViewBinding(BatterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatterActivity_ViewBinding(BatterActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // field name only labels the error raised when the view is missing or of another type, so a
    // layout lacking one of these ids fails here at bind time.
    target.pivProgress = Utils.findRequiredViewAsType(source, R.id.piv_batter, "field 'pivProgress'", ProgressImageView.class);
    target.tvBatterLevel = Utils.findRequiredViewAsType(source, R.id.tv_batter_level, "field 'tvBatterLevel'", TextView.class);
    target.cbLong = Utils.findRequiredViewAsType(source, R.id.cb_content_long, "field 'cbLong'", ImageView.class);
    target.ivLong = Utils.findRequiredViewAsType(source, R.id.iv_content_long, "field 'ivLong'", ImageView.class);
    target.cbLower = Utils.findRequiredViewAsType(source, R.id.cb_content_lower, "field 'cbLower'", ImageView.class);
    target.ivLower = Utils.findRequiredViewAsType(source, R.id.iv_content_lower, "field 'ivLower'", ImageView.class);
    target.cbLowerSuper = Utils.findRequiredViewAsType(source, R.id.cb_content_lower_s, "field 'cbLowerSuper'", ImageView.class);
    target.ivLowerSuper = Utils.findRequiredViewAsType(source, R.id.iv_content_lower_s, "field 'ivLowerSuper'", ImageView.class);
    target.cilAuto = Utils.findRequiredViewAsType(source, R.id.cil_auto, "field 'cilAuto'", ConfigItemLayout.class);
    target.ivBatterContinu = Utils.findRequiredViewAsType(source, R.id.iv_batter_continu, "field 'ivBatterContinu'", ImageView.class);
    target.reLoweer = Utils.findRequiredViewAsType(source, R.id.re_loweer, "field 'reLoweer'", RelativeLayout.class);
    target.reSupperLoweer = Utils.findRequiredViewAsType(source, R.id.re_super_lower, "field 'reSupperLoweer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BatterActivity target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so any later use of them
    // from the activity hits a null reference.
    target.pivProgress = null;
    target.tvBatterLevel = null;
    target.cbLong = null;
    target.ivLong = null;
    target.cbLower = null;
    target.ivLower = null;
    target.cbLowerSuper = null;
    target.ivLowerSuper = null;
    target.cilAuto = null;
    target.ivBatterContinu = null;
    target.reLoweer = null;
    target.reSupperLoweer = null;
  }
}
