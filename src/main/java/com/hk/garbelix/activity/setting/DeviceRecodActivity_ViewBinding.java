/*
 * Connects DeviceRecodActivity's switches, containers and time labels to views in a given root by
 * id, and routes clicks on four time rows to oneStartTime, oneEndTime, twoStartTime and
 * twoEndTime. Lookups go through ButterKnife's Utils, which throws when a required view is missing
 * or has the wrong type. The clickable views are kept so that unbind can detach their listeners
 * and clear every bound field.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class DeviceRecodActivity_ViewBinding implements Unbinder {
  private DeviceRecodActivity target;

  /**
   * Kept only so that unbind can remove the click listeners.
   */
  private View alarmStartOneView;

  private View alarmEndOneView;

  private View alarmStartView;

  private View alarmEndView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this is called.
   */
  public DeviceRecodActivity_ViewBinding(DeviceRecodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRecodActivity_ViewBinding(final DeviceRecodActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions appear only in the exception raised when a view is missing or has
    // the wrong type.
    target.cilOne = Utils.findRequiredViewAsType(source, R.id.cil_time_one, "field 'cilOne'", ConfigItemLayout.class);
    target.cilTwo = Utils.findRequiredViewAsType(source, R.id.cil_time_two, "field 'cilTwo'", ConfigItemLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_time_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_time_two, "field 'llTwo'", LinearLayout.class);
    target.tvOneStart = Utils.findRequiredViewAsType(source, R.id.alarm_start_time_one, "field 'tvOneStart'", TextView.class);
    target.tvOneEnd = Utils.findRequiredViewAsType(source, R.id.alarm_end_time_one, "field 'tvOneEnd'", TextView.class);
    target.tvTwoStart = Utils.findRequiredViewAsType(source, R.id.alarm_start_time, "field 'tvTwoStart'", TextView.class);
    target.tvTwoEnd = Utils.findRequiredViewAsType(source, R.id.alarm_end_time, "field 'tvTwoEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alarm_start_one, "method 'oneStartTime'");
    alarmStartOneView = view;
    // DebouncingOnClickListener drops a further click that arrives while one is still being
    // handled, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_end_one, "method 'oneEndTime'");
    alarmEndOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_start, "method 'twoStartTime'");
    alarmStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_end, "method 'twoEndTime'");
    alarmEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoEndTime();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceRecodActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilOne = null;
    target.cilTwo = null;
    target.llOne = null;
    target.llTwo = null;
    target.tvOneStart = null;
    target.tvOneEnd = null;
    target.tvTwoStart = null;
    target.tvTwoEnd = null;

    // Listeners are removed from the views because the views can outlive this binding.
    alarmStartOneView.setOnClickListener(null);
    alarmStartOneView = null;
    alarmEndOneView.setOnClickListener(null);
    alarmEndOneView = null;
    alarmStartView.setOnClickListener(null);
    alarmStartView = null;
    alarmEndView.setOnClickListener(null);
    alarmEndView = null;
  }
}
