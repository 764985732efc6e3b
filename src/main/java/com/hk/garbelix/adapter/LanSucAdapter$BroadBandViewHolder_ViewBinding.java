/*
 * Attaches the four TextViews of a LanSucAdapter row to its holder's fields by view id, and unbind
 * detaches them again.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class LanSucAdapter$BroadBandViewHolder_ViewBinding implements Unbinder {
  private LanSucAdapter.BroadBandViewHolder target;

  @UiThread
  public LanSucAdapter$BroadBandViewHolder_ViewBinding(LanSucAdapter.BroadBandViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or is not a TextView, and
    // names the field in the message.
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_device_ip, "field 'tvIp'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanSucAdapter.BroadBandViewHolder target = this.target;
    // Only the first unbind succeeds: the target is cleared at once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceType = null;
    target.tvIp = null;
    target.tvDeviceId = null;
    target.tvAdd = null;
  }
}
