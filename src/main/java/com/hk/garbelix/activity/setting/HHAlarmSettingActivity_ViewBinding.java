/*
 * Connects HHAlarmSettingActivity's content containers, switch rows and text labels to views in a
 * given root by id, and routes clicks on two rows to settingLmd and settingMotionTime. Each lookup
 * goes through ButterKnife's Utils and throws when a required view is missing or has the wrong
 * type. The two clickable views are kept so that unbind can detach their listeners and then clear
 * every bound field.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class HHAlarmSettingActivity_ViewBinding implements Unbinder {
  private HHAlarmSettingActivity target;

  /**
   * Clickable views kept only for removing their listeners in unbind.
   */
  private View motionLmdView;

  private View motionTimeView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public HHAlarmSettingActivity_ViewBinding(HHAlarmSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HHAlarmSettingActivity_ViewBinding(final HHAlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    // These two containers are bound as plain View, without a type check.
    target.viewMove = Utils.findRequiredView(source, R.id.ll_content_move, "field 'viewMove'");
    target.viewVoice = Utils.findRequiredView(source, R.id.ll_content_voice, "field 'viewVoice'");
    target.cilDetect = Utils.findRequiredViewAsType(source, R.id.motion_detect, "field 'cilDetect'", ConfigItemLayout.class);
    target.cilFmq = Utils.findRequiredViewAsType(source, R.id.motion_fmq, "field 'cilFmq'", ConfigItemLayout.class);
    target.cilMove = Utils.findRequiredViewAsType(source, R.id.motion_move, "field 'cilMove'", ConfigItemLayout.class);
    // motion_lmd is bound both as a field and as a click target, so it is looked up once and then
    // cast to ConfigItemLayout for the field.
    view = Utils.findRequiredView(source, R.id.motion_lmd, "field 'cilLmd' and method 'settingLmd'");
    target.cilLmd = Utils.castView(view, R.id.motion_lmd, "field 'cilLmd'", ConfigItemLayout.class);
    motionLmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingLmd();
      }
    });
    target.cilHuman = Utils.findRequiredViewAsType(source, R.id.motion_humen, "field 'cilHuman'", ConfigItemLayout.class);
    target.cilHumanFollow = Utils.findRequiredViewAsType(source, R.id.motion_humen_follow, "field 'cilHumanFollow'", ConfigItemLayout.class);
    // This field is bound as a TextView even though other fields with this prefix are
    // ConfigItemLayout.
    target.cilAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'cilAlarmTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.cilLight = Utils.findRequiredViewAsType(source, R.id.cil_light, "field 'cilLight'", ConfigItemLayout.class);
    target.cilHumanFollowNew = Utils.findRequiredViewAsType(source, R.id.motion_humen_follow_new, "field 'cilHumanFollowNew'", ConfigItemLayout.class);
    // motion_time is a click target only; no field holds it.
    view = Utils.findRequiredView(source, R.id.motion_time, "method 'settingMotionTime'");
    motionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingMotionTime();
      }
    });
  }

  @Override
  public void unbind() {
    HHAlarmSettingActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMove = null;
    target.viewVoice = null;
    target.cilDetect = null;
    target.cilFmq = null;
    target.cilMove = null;
    target.cilLmd = null;
    target.cilHuman = null;
    target.cilHumanFollow = null;
    target.cilAlarmTime = null;
    target.tvWeek = null;
    target.cilLight = null;
    target.cilHumanFollowNew = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    motionLmdView.setOnClickListener(null);
    motionLmdView = null;
    motionTimeView.setOnClickListener(null);
    motionTimeView = null;
  }
}
