/*
 * Looks up TaskActivity's two panel views and three wheels from a root view and stores them in its
 * fields, failing at once if any id is absent. unbind nulls the fields again and may be called
 * only once.
 */
package com.hk.garbelix.activity.cruise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.whellview.WheelView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    target.viewCamera = Utils.findRequiredView(source, R.id.ll_camera, "field 'viewCamera'");
    target.viewDelayTime = Utils.findRequiredView(source, R.id.ll_delay_time, "field 'viewDelayTime'");
    target.wvCameraContent = Utils.findRequiredViewAsType(source, R.id.wv_content_time, "field 'wvCameraContent'", WheelView.class);
    target.wvCount = Utils.findRequiredViewAsType(source, R.id.wv_content_count, "field 'wvCount'", WheelView.class);
    target.wvInterval = Utils.findRequiredViewAsType(source, R.id.wv_content_interval, "field 'wvInterval'", WheelView.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCamera = null;
    target.viewDelayTime = null;
    target.wvCameraContent = null;
    target.wvCount = null;
    target.wvInterval = null;
  }
}
