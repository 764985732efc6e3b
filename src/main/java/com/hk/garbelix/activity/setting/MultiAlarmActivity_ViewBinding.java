/*
 * Wires MultiAlarmActivity's four time and weekday labels to its fields and routes clicks on three
 * rows: the start row, end row and weekday row call startTime(), endTime() and settingWeek(). The
 * constructor does every lookup and fails if a required id is missing. unbind() clears the fields
 * and listeners and throws if called a second time.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class MultiAlarmActivity_ViewBinding implements Unbinder {
  private MultiAlarmActivity target;

  private View alarmStartView;

  private View alarmEndView;

  private View motionDayView;

  public MultiAlarmActivity_ViewBinding(MultiAlarmActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be
    // inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  public MultiAlarmActivity_ViewBinding(final MultiAlarmActivity target, View source) {
    this.target = target;

    View view;
    target.startTime = Utils.findRequiredViewAsType(source, R.id.alarm_start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.alarm_end_time, "field 'endTime'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other_day, "field 'tvOther'", TextView.class);
    target.cilWeek = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'cilWeek'", TextView.class);
    // The click targets are the surrounding rows rather than the time labels; the handlers read
    // the label text themselves.
    view = Utils.findRequiredView(source, R.id.alarm_start, "method 'startTime'");
    alarmStartView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_end, "method 'endTime'");
    alarmEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.motion_day, "method 'settingWeek'");
    motionDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingWeek();
      }
    });
  }

  @Override
  public void unbind() {
    MultiAlarmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call is detected by the null
    // check above.
    this.target = null;

    target.startTime = null;
    target.endTime = null;
    target.tvOther = null;
    target.cilWeek = null;

    // The listeners are removed from the stored row views, which were kept for this purpose.
    alarmStartView.setOnClickListener(null);
    alarmStartView = null;
    alarmEndView.setOnClickListener(null);
    alarmEndView = null;
    motionDayView.setOnClickListener(null);
    motionDayView = null;
  }
}
