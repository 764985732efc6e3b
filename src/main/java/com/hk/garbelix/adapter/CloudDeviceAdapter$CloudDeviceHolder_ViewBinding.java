/*
 * Binds a CloudDeviceAdapter.CloudDeviceHolder to its name and status TextViews by id within the
 * item view, and clears both fields again on unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CloudDeviceAdapter$CloudDeviceHolder_ViewBinding implements Unbinder {
  private CloudDeviceAdapter.CloudDeviceHolder target;

  @UiThread
  public CloudDeviceAdapter$CloudDeviceHolder_ViewBinding(
      CloudDeviceAdapter.CloudDeviceHolder target, View source) {
    this.target = target;

    // These are required lookups. A missing id, or a view that is not a TextView, throws here when
    // the holder is built rather than later at bind time.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceStatu = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDeviceAdapter.CloudDeviceHolder target = this.target;
    // The first unbind nulls target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvDeviceStatu = null;
  }
}
