/*
 * Connects ViewLightSightActivity's layout views to its fields and click methods, and undoes that
 * in unbind. The constructor finds each required view by id under the source root and casts it to
 * ConfigItemLayout. Three of the four views also get a debouncing click listener that calls the
 * matching activity method. Those three views are kept in fields so unbind can remove their
 * listeners; unbind clears the target and may run only once.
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

public class ViewLightSightActivity_ViewBinding implements Unbinder {
  private ViewLightSightActivity target;

  private View viewRotate;
  private View viewProtectHz;
  private View viewNightSight;

  @UiThread
  public ViewLightSightActivity_ViewBinding(ViewLightSightActivity target) {
    // Binds against the activity's window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLightSightActivity_ViewBinding(final ViewLightSightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.view_rotate, "field 'rotateView' and method 'onRotate'");
    target.rotateView = Utils.castView(view, R.id.view_rotate, "field 'rotateView'", ConfigItemLayout.class);
    viewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotate();
      }
    });
    view = Utils.findRequiredView(source, R.id.protect_hz, "field 'protectHz' and method 'protectHZ'");
    target.protectHz = Utils.castView(view, R.id.protect_hz, "field 'protectHz'", ConfigItemLayout.class);
    viewProtectHz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.protectHZ();
      }
    });
    // Only the field is bound here; the activity attaches its own checked-change listener to this
    // view.
    target.motionDetect = Utils.findRequiredViewAsType(source, R.id.motion_detect, "field 'motionDetect'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.night_sight, "field 'nightSight' and method 'nightSight'");
    target.nightSight = Utils.castView(view, R.id.night_sight, "field 'nightSight'", ConfigItemLayout.class);
    viewNightSight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nightSight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLightSightActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rotateView = null;
    target.protectHz = null;
    target.motionDetect = null;
    target.nightSight = null;

    // Removing the listeners stops the views from calling back into the released activity.
    viewRotate.setOnClickListener(null);
    viewRotate = null;
    viewProtectHz.setOnClickListener(null);
    viewProtectHz = null;
    viewNightSight.setOnClickListener(null);
    viewNightSight = null;
  }
}
