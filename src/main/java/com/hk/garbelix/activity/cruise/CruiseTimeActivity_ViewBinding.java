/*
 * Connects a CruiseTimeActivity's views to its fields and routes taps to its handler methods, and
 * undoes both in unbind. The constructor looks up each id in the given root view, stores the view
 * in the matching activity field, and, for tappable views, keeps its own reference and installs a
 * debouncing click listener that calls the activity method. unbind clears the activity fields,
 * detaches every listener and drops those references. Binding is one-shot: after unbind the target
 * is null, and a second unbind throws.
 */
package com.hk.garbelix.activity.cruise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.whellview.WheelView;

public class CruiseTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private CruiseTimeActivity target;

  /**
   * The click views are held here rather than read back from the activity, because the week-day
   * and start-time views have no activity field and unbind still has to remove their listeners.
   */
  private View durationClickView;

  private View intervalClickView;

  private View timeSlotClickView;

  private View timePointClickView;

  private View weekDayClickView;

  private View startTimeClickView;

  public CruiseTimeActivity_ViewBinding(CruiseTimeActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CruiseTimeActivity_ViewBinding(final CruiseTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and uses the quoted description in the error
    // message.
    view = Utils.findRequiredView(source, R.id.lL_duration, "field 'llDuration' and method 'durationClick'");
    target.llDuration = view;
    durationClickView = view;
    // The debouncing listener filters rapid repeated taps, so one quick double tap does not run
    // durationClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interval, "field 'llInterval' and method 'interval'");
    target.llInterval = view;
    intervalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.interval();
      }
    });
    // findRequiredViewAsType also casts to the given class and throws if the view is of another
    // type.
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_time_point, "field 'ivPoint'", ImageView.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    // The view is found once as a plain View for the listener, then castView checks that it is a
    // RelativeLayout before it is stored in reTimeSlot.
    view = Utils.findRequiredView(source, R.id.re_time_slot, "field 'reTimeSlot' and method 'timeSlot'");
    target.reTimeSlot = Utils.castView(view, R.id.re_time_slot, "field 'reTimeSlot'", RelativeLayout.class);
    timeSlotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeSlot();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_time_point, "field 'reTimePoint' and method 'timePont'");
    target.reTimePoint = Utils.castView(view, R.id.re_time_point, "field 'reTimePoint'", RelativeLayout.class);
    timePointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timePont();
      }
    });
    target.viewTip = Utils.findRequiredView(source, R.id.tv_tip, "field 'viewTip'");
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_repeat_time, "field 'tvWeek'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttme, "field 'tvStartTime'", TextView.class);
    target.wvStartHoure = Utils.findRequiredViewAsType(source, R.id.wv_start_hour, "field 'wvStartHoure'", WheelView.class);
    target.wvStartMinute = Utils.findRequiredViewAsType(source, R.id.wv_start_minute, "field 'wvStartMinute'", WheelView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.wvDuration = Utils.findRequiredViewAsType(source, R.id.wv_duration, "field 'wvDuration'", WheelView.class);
    target.wvInterval = Utils.findRequiredViewAsType(source, R.id.wv_interval, "field 'wvInterval'", WheelView.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
    // The week-day row is bound only for its click; no activity field holds it, so
    // weekDayClickView is its only reference.
    view = Utils.findRequiredView(source, R.id.re_week_day, "method 'rePeatTime'");
    weekDayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePeatTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_starttime, "method 'startTime'");
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTime();
      }
    });
  }

  @Override
  public void unbind() {
    CruiseTimeActivity target = this.target;
    // Guards against a second unbind, whose clearing steps would fail on the already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDuration = null;
    target.llInterval = null;
    target.ivPoint = null;
    target.ivTime = null;
    target.reTimeSlot = null;
    target.reTimePoint = null;
    target.viewTip = null;
    target.tvWeek = null;
    target.tvStartTime = null;
    target.wvStartHoure = null;
    target.wvStartMinute = null;
    target.llStartTime = null;
    target.tvDuration = null;
    target.wvDuration = null;
    target.wvInterval = null;
    target.tvInterval = null;

    // Removing the listeners stops any late tap from calling into an activity whose view fields
    // are now null.
    durationClickView.setOnClickListener(null);
    durationClickView = null;
    intervalClickView.setOnClickListener(null);
    intervalClickView = null;
    timeSlotClickView.setOnClickListener(null);
    timeSlotClickView = null;
    timePointClickView.setOnClickListener(null);
    timePointClickView = null;
    weekDayClickView.setOnClickListener(null);
    weekDayClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
  }
}
