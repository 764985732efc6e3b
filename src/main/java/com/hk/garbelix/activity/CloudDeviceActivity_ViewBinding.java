/*
 * Assigns CloudDeviceActivity's list and two text views from a root view and clears them again on
 * unbind.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CloudDeviceActivity_ViewBinding implements Unbinder {
  private CloudDeviceActivity target;

  public CloudDeviceActivity_ViewBinding(CloudDeviceActivity target) {
    // Binds from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CloudDeviceActivity_ViewBinding(CloudDeviceActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws with the quoted description if its id is absent.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvContentTop = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContentTop'", TextView.class);
    target.tvContentCenter = Utils.findRequiredViewAsType(source, R.id.tv_content_center, "field 'tvContentCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudDeviceActivity target = this.target;
    // Throws on a second call, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvContentTop = null;
    target.tvContentCenter = null;
  }
}
