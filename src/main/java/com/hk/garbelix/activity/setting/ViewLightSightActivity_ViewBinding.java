/*
 * Binds four ConfigItemLayout rows onto ViewLightSightActivity. The night_sight row is both a
 * field and a click source, with taps routed to nightSight() through a debouncing listener; the
 * other three rows get no click wiring here. Unbind nulls all four fields, detaches that one
 * listener and throws if called again.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class ViewLightSightActivity_ViewBinding implements Unbinder {
  private ViewLightSightActivity target;

  /**
   * Held only so unbind can remove the night sight click listener after the field is nulled.
   */
  private View nightSightView;

  public ViewLightSightActivity_ViewBinding(ViewLightSightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewLightSightActivity_ViewBinding(final ViewLightSightActivity target, View source) {
    this.target = target;

    target.rotateView = Utils.findRequiredViewAsType(source, R.id.view_rotate, "field 'rotateView'", ConfigItemLayout.class);
    View view;
    // The row is looked up once, then cast to ConfigItemLayout for the field and reused as the
    // click source.
    view = Utils.findRequiredView(source, R.id.night_sight, "field 'nightSight' and method 'nightSight'");
    target.nightSight = Utils.castView(view, R.id.night_sight, "field 'nightSight'", ConfigItemLayout.class);
    nightSightView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap calls nightSight() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nightSight();
      }
    });
    // The camera switch and work rows are bound as fields only; any click handling for them is not
    // set up by this binding.
    target.cameraSwitch = Utils.findRequiredViewAsType(source, R.id.view_camera_switch, "field 'cameraSwitch'", ConfigItemLayout.class);
    target.cilWork =  Utils.findRequiredViewAsType(source, R.id.protect_work, "field 'cilWork'", ConfigItemLayout.class);
  }

  @Override
  public void unbind() {
    ViewLightSightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.rotateView = null;
    target.nightSight = null;
    target.cameraSwitch = null;
    target.cilWork = null;

    // Detaching the listener releases the row's reference to the activity held by the anonymous
    // class.
    nightSightView.setOnClickListener(null);
    nightSightView = null;
  }
}
