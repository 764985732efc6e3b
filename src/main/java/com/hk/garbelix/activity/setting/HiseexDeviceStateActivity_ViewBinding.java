/*
 * Binds the device-state screen's views into the activity's fields and wires two click handlers,
 * then undoes all of it on unbind. The constructor looks up each view by id under the source view,
 * casts it to the field's type and stores it on the target. The name row and the update row also
 * get debounced click listeners that call modifyAlias and updateDevice. Both clickable views are
 * kept in this object so unbind can detach their listeners after clearing the target's fields.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class HiseexDeviceStateActivity_ViewBinding implements Unbinder {
  private HiseexDeviceStateActivity target;

  private View viewItemInfoName;

  private View viewLlUpdate;

  /**
   * The one-argument form uses the activity window's decor view as the root for every lookup.
   */
  public HiseexDeviceStateActivity_ViewBinding(HiseexDeviceStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiseexDeviceStateActivity_ViewBinding(final HiseexDeviceStateActivity target, View source) {
    this.target = target;

    View view;
    // The name row is both a field and a click source, so the raw view is fetched once, cast for
    // cilName and kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.item_info_name, "field 'cilName' and method 'modifyAlias'");
    target.cilName = Utils.castView(view, R.id.item_info_name, "field 'cilName'", ConfigItemLayout.class);
    viewItemInfoName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyAlias();
      }
    });
    target.cilMac = Utils.findRequiredViewAsType(source, R.id.item_info_mac, "field 'cilMac'", ConfigItemLayout.class);
    target.cilSim = Utils.findRequiredViewAsType(source, R.id.item_info_sim, "field 'cilSim'", ConfigItemLayout.class);
    target.cilDevicId = Utils.findRequiredViewAsType(source, R.id.item_info_sn, "field 'cilDevicId'", ConfigItemLayout.class);
    target.cilFimWare = Utils.findRequiredViewAsType(source, R.id.item_info_sys_version, "field 'cilFimWare'", TextView.class);
    target.cilImei = Utils.findRequiredViewAsType(source, R.id.item_info_imei, "field 'cilImei'", ConfigItemLayout.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvModel'", TextView.class);
    target.cilVersion = Utils.findRequiredViewAsType(source, R.id.item_info_version, "field 'cilVersion'", ConfigItemLayout.class);
    // ivRed is stored as a plain View, so no cast is applied.
    target.ivRed = Utils.findRequiredView(source, R.id.iv_red, "field 'ivRed'");
    // The update row is stored uncast as viewUpdate and also kept locally, because unbind needs it
    // after the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'viewUpdate' and method 'updateDevice'");
    target.viewUpdate = view;
    viewLlUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateDevice();
      }
    });
    target.cilLicense = Utils.findRequiredViewAsType(source, R.id.item_info_license, "field 'cilLicense'", ConfigItemLayout.class);
  }

  @Override
  public void unbind() {
    HiseexDeviceStateActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilName = null;
    target.cilMac = null;
    target.cilSim = null;
    target.cilDevicId = null;
    target.cilFimWare = null;
    target.cilImei = null;
    target.tvModel = null;
    target.cilVersion = null;
    target.ivRed = null;
    target.viewUpdate = null;
    target.cilLicense = null;

    viewItemInfoName.setOnClickListener(null);
    viewItemInfoName = null;
    viewLlUpdate.setOnClickListener(null);
    viewLlUpdate = null;
  }
}
