/*
 * Wires HiseexAlarmSettingActivity's three ConfigItemLayout fields to their views, and routes
 * clicks on the area row to clickArea through a debouncing listener. unbind clears those fields
 * and the listener. It may run only once, because a second call throws IllegalStateException.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class HiseexAlarmSettingActivity_ViewBinding implements Unbinder {
  private HiseexAlarmSettingActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's field is
   * nulled.
   */
  private View areaItemView;

  @UiThread
  public HiseexAlarmSettingActivity_ViewBinding(HiseexAlarmSettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiseexAlarmSettingActivity_ViewBinding(final HiseexAlarmSettingActivity target,
      View source) {
    this.target = target;

    target.alarmItem = Utils.findRequiredViewAsType(source, R.id.item_alarm, "field 'alarmItem'", ConfigItemLayout.class);
    target.sensitivityItem = Utils.findRequiredViewAsType(source, R.id.item_sensitivity, "field 'sensitivityItem'", ConfigItemLayout.class);
    View view;
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.item_area, "field 'areaItem' and method 'clickArea'");
    target.areaItem = Utils.castView(view, R.id.item_area, "field 'areaItem'", ConfigItemLayout.class);
    areaItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HiseexAlarmSettingActivity target = this.target;
    // Nulling target marks the binding as cleared, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmItem = null;
    target.sensitivityItem = null;
    target.areaItem = null;

    areaItemView.setOnClickListener(null);
    areaItemView = null;
  }
}
