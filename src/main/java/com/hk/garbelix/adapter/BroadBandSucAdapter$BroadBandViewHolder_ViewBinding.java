/*
 * Wires a BroadBandSucAdapter.BroadBandViewHolder to its four TextViews. The constructor finds
 * each view by id inside the row's item view and stores it in the matching public field of the
 * holder. unbind later clears those fields again, and it can run only once.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class BroadBandSucAdapter$BroadBandViewHolder_ViewBinding implements Unbinder {
  private BroadBandSucAdapter.BroadBandViewHolder target;

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws if source has no view with that
   * id or the view is not a TextView, and the error message names the field.
   */
  @UiThread
  public BroadBandSucAdapter$BroadBandViewHolder_ViewBinding(
      BroadBandSucAdapter.BroadBandViewHolder target, View source) {
    this.target = target;

    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_device_ip, "field 'tvIp'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadBandSucAdapter.BroadBandViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceType = null;
    target.tvIp = null;
    target.tvDeviceId = null;
    target.tvAdd = null;
  }
}
