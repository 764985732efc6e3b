/*
 * Binds AlarmSettingActivity's view fields to views in its layout and wires five of those views to
 * click handler methods on the activity. The constructor looks up each view by id and assigns it
 * straight into the activity's fields, casting it where the field has a specific type. Views that
 * get a handler are also kept in this object's own fields, so unbind can detach their listeners
 * later. unbind may run only once and clears the activity's fields and the listeners together.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  private AlarmSettingActivity target;

  /**
   * Each of these five fields holds a view that received a click listener here; unbind uses them
   * to remove the listener, so they must stay set until then.
   */
  private View tsyView;

  private View lmdView;

  private View detectionAreaSetView;

  private View motionTimeView;

  private View clearMsgView;

  @UiThread
  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted field name in its message, if
    // the id is absent from the searched tree; every binding here is required.
    target.viewMove = Utils.findRequiredView(source, R.id.ll_content_move, "field 'viewMove'");
    target.viewVoice = Utils.findRequiredView(source, R.id.ll_content_voice, "field 'viewVoice'");
    target.cilDetect = Utils.findRequiredViewAsType(source, R.id.motion_detect, "field 'cilDetect'", ConfigItemLayout.class);
    target.cilFmq = Utils.findRequiredViewAsType(source, R.id.motion_fmq, "field 'cilFmq'", ConfigItemLayout.class);
    // One lookup feeds both the field and the click handler, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.motion_tsy, "field 'cilTsy' and method 'settingAlarmVoice'");
    // castView throws if the found view is not a ConfigItemLayout, so a changed view type in the
    // layout fails at bind time rather than on first use.
    target.cilTsy = Utils.castView(view, R.id.motion_tsy, "field 'cilTsy'", ConfigItemLayout.class);
    tsyView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // accepted one, so a rapid double tap runs settingAlarmVoice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingAlarmVoice();
      }
    });
    target.cilMove = Utils.findRequiredViewAsType(source, R.id.motion_move, "field 'cilMove'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.motion_lmd, "field 'cilLmd' and method 'settingLmd'");
    target.cilLmd = Utils.castView(view, R.id.motion_lmd, "field 'cilLmd'", ConfigItemLayout.class);
    lmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingLmd();
      }
    });
    target.cilHuman = Utils.findRequiredViewAsType(source, R.id.motion_humen, "field 'cilHuman'", ConfigItemLayout.class);
    target.cilHumanFollow = Utils.findRequiredViewAsType(source, R.id.motion_humen_follow, "field 'cilHumanFollow'", ConfigItemLayout.class);
    // Unlike its neighbours, this field is bound to tv_start_time as a plain TextView.
    target.cilAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'cilAlarmTime'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.cilLight = Utils.findRequiredViewAsType(source, R.id.cil_light, "field 'cilLight'", ConfigItemLayout.class);
    target.cilHumanFollowNew = Utils.findRequiredViewAsType(source, R.id.motion_humen_follow_new, "field 'cilHumanFollowNew'", ConfigItemLayout.class);
    target.cilDetectionArea = Utils.findRequiredViewAsType(source, R.id.cil_detection_area, "field 'cilDetectionArea'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.cil_detection_area_set, "field 'cilDetectionSet' and method 'detecationAreaSet'");
    target.cilDetectionSet = Utils.castView(view, R.id.cil_detection_area_set, "field 'cilDetectionSet'", ConfigItemLayout.class);
    detectionAreaSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.detecationAreaSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_time, "field 'viewMotionTime' and method 'settingMotionTime'");
    // motion_time is stored as a plain View with no cast, so any view type in the layout satisfies
    // this binding.
    target.viewMotionTime = view;
    motionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingMotionTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_clear_msg, "field 'cilClearMsg' and method 'gotoClearMsg'");
    target.cilClearMsg = Utils.castView(view, R.id.cil_clear_msg, "field 'cilClearMsg'", ConfigItemLayout.class);
    clearMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoClearMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSettingActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMove = null;
    target.viewVoice = null;
    target.cilDetect = null;
    target.cilFmq = null;
    target.cilTsy = null;
    target.cilMove = null;
    target.cilLmd = null;
    target.cilHuman = null;
    target.cilHumanFollow = null;
    target.cilAlarmTime = null;
    target.tvWeek = null;
    target.cilLight = null;
    target.cilHumanFollowNew = null;
    target.cilDetectionArea = null;
    target.cilDetectionSet = null;
    target.viewMotionTime = null;
    target.cilClearMsg = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable after unbind.
    tsyView.setOnClickListener(null);
    tsyView = null;
    lmdView.setOnClickListener(null);
    lmdView = null;
    detectionAreaSetView.setOnClickListener(null);
    detectionAreaSetView = null;
    motionTimeView.setOnClickListener(null);
    motionTimeView = null;
    clearMsgView.setOnClickListener(null);
    clearMsgView = null;
  }
}
