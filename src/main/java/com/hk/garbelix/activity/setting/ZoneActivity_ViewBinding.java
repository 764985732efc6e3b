/*
 * Binds ZoneActivity's four setting rows to their layout views and routes clicks on the date, time
 * and zone rows to settingDate, settingTime and settingZone. The constructor fills the activity's
 * fields and keeps each clickable view so unbind can detach its listener later. unbind clears all
 * of it and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class ZoneActivity_ViewBinding implements Unbinder {
  private ZoneActivity target;

  private View dateView;

  private View timeView;

  private View zoneView;

  public ZoneActivity_ViewBinding(ZoneActivity target) {
    // Given only the activity, the window's decor view is the root searched for the rows.
    this(target, target.getWindow().getDecorView());
  }

  public ZoneActivity_ViewBinding(final ZoneActivity target, View source) {
    this.target = target;

    View view;
    // The auto-sync row is bound without a click handler; its switch listener is set in
    // ZoneActivity.initData.
    target.cilAsynTime = Utils.findRequiredViewAsType(source, R.id.cil_asyn_time, "field 'cilAsynTime'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.cil_asyn_date, "field 'cilData' and method 'settingDate'");
    target.cilData = Utils.castView(view, R.id.cil_asyn_date, "field 'cilData'", ConfigItemLayout.class);
    dateView = view;
    // DebouncingOnClickListener drops repeated clicks that come too close together, so a quick
    // double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_time, "field 'cilTime' and method 'settingTime'");
    target.cilTime = Utils.castView(view, R.id.cil_time, "field 'cilTime'", ConfigItemLayout.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_zone, "field 'cilZone' and method 'settingZone'");
    target.cilZone = Utils.castView(view, R.id.cil_zone, "field 'cilZone'", ConfigItemLayout.class);
    zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingZone();
      }
    });
  }

  @Override
  public void unbind() {
    ZoneActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilAsynTime = null;
    target.cilData = null;
    target.cilTime = null;
    target.cilZone = null;

    // Listeners are removed before the view references are dropped, so the views can no longer
    // call into the activity.
    dateView.setOnClickListener(null);
    dateView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    zoneView.setOnClickListener(null);
    zoneView = null;
  }
}
