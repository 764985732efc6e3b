/*
 * Binds the alarm screen's four labels into the activity and makes three rows clickable. Each row
 * forwards a debounced tap to one activity method: start time, end time or day selection. The
 * clickable views are kept here so unbind can remove their listeners after clearing the target's
 * fields. Because unbind sets target to null first, a second unbind throws.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class HiseexMultiAlarmActivity_ViewBinding implements Unbinder {
  private HiseexMultiAlarmActivity target;

  private View viewAlarmStart;

  private View viewAlarmEnd;

  private View viewMotionDay;

  /**
   * The one-argument form looks up every view under the activity window's decor view.
   */
  public HiseexMultiAlarmActivity_ViewBinding(HiseexMultiAlarmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiseexMultiAlarmActivity_ViewBinding(final HiseexMultiAlarmActivity target, View source) {
    this.target = target;

    View view;
    target.startTime = Utils.findRequiredViewAsType(source, R.id.alarm_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.alarm_end_time, "field 'endTime'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other_day, "field 'tvOther'", TextView.class);
    target.cilWeek = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'cilWeek'", TextView.class);
    // The start, end and day rows bind only a method and no field, so each view is kept just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.alarm_start, "method 'startTime'");
    viewAlarmStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_end, "method 'endTime'");
    viewAlarmEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_day, "method 'settingWeek'");
    viewMotionDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingWeek();
      }
    });
  }

  @Override
  public void unbind() {
    HiseexMultiAlarmActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.tvOther = null;
    target.cilWeek = null;

    viewAlarmStart.setOnClickListener(null);
    viewAlarmStart = null;
    viewAlarmEnd.setOnClickListener(null);
    viewAlarmEnd = null;
    viewMotionDay.setOnClickListener(null);
    viewMotionDay = null;
  }
}
