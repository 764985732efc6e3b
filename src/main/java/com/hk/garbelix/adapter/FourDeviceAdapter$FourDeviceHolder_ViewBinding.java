/*
 * Connects a FourDeviceAdapter.FourDeviceHolder to its row view. The constructor looks up the
 * device name, SIM card text, status dot, status text and monitor thumbnail views in source and
 * stores each in the holder's matching field. unbind sets all five fields back to null and
 * releases the holder. A second unbind throws IllegalStateException.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public class FourDeviceAdapter$FourDeviceHolder_ViewBinding implements Unbinder {
  private FourDeviceAdapter.FourDeviceHolder target;

  @UiThread
  public FourDeviceAdapter$FourDeviceHolder_ViewBinding(FourDeviceAdapter.FourDeviceHolder target,
      View source) {
    this.target = target;

    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvSimCard = Utils.findRequiredViewAsType(source, R.id.tv_simcard, "field 'tvSimCard'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'ivStatus'", ImageView.class);
    // tvDeviceStatus is bound from the tv_device_statu id as written. The id and the field name
    // differ in spelling.
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_statu, "field 'tvDeviceStatus'", TextView.class);
    // The thumbnail uses the project's CustomAngleImageView type, so the layout view with id
    // iv_monitor_img must be of that class.
    target.civContent = Utils.findRequiredViewAsType(source, R.id.iv_monitor_img, "field 'civContent'", CustomAngleImageView.class);
  }

  @Override
  public void unbind() {
    FourDeviceAdapter.FourDeviceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.tvDeviceName = null;
    target.tvSimCard = null;
    target.ivStatus = null;
    target.tvDeviceStatus = null;
    target.civContent = null;
  }
}
