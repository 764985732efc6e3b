/*
 * Fills the eight view fields of a SendLogAdapter.SendLogHolder from their ids under source and
 * nulls them again on unbind. ButterKnife.bind in the holder's constructor reaches this class by
 * its name. Every lookup is required, so a missing id or a view of the wrong type fails while the
 * row is being created rather than later during binding. Clearing target before the fields makes
 * unbind usable once only.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class SendLogAdapter$SendLogHolder_ViewBinding implements Unbinder {
  private SendLogAdapter.SendLogHolder target;

  public SendLogAdapter$SendLogHolder_ViewBinding(SendLogAdapter.SendLogHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDeviceid = Utils.findRequiredViewAsType(source, R.id.tv_deviceid, "field 'tvDeviceid'", TextView.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_devicemodel, "field 'tvDeviceModel'", TextView.class);
    target.cbContent = Utils.findRequiredViewAsType(source, R.id.cb_content, "field 'cbContent'", CheckBox.class);
    // The ProgressBar comes from clpb_content and is stored in rbLoading.
    target.rbLoading = Utils.findRequiredViewAsType(source, R.id.clpb_content, "field 'rbLoading'", ProgressBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_log_statu, "field 'tvStatus'", TextView.class);
    // viewContent is bound as a plain View, so no type check applies to it.
    target.viewContent = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent'");
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SendLogAdapter.SendLogHolder target = this.target;
    // A second unbind throws here because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDeviceid = null;
    target.tvDeviceModel = null;
    target.cbContent = null;
    target.rbLoading = null;
    target.tvStatus = null;
    target.viewContent = null;
    target.reContent = null;
  }
}
