/*
 * Connects NetInfoActivity's annotated fields to views in its layout and releases them. The
 * constructor looks up each row by id and casts it to ConfigItemLayout, TextView or plain View.
 * Only the change-network text gets a debouncing click listener, which calls changeNet, and that
 * view is kept so unbind can remove the listener. unbind nulls every bound field and may be called
 * only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class NetInfoActivity_ViewBinding implements Unbinder {
  private NetInfoActivity target;

  private View view7f090cbc;

  public NetInfoActivity_ViewBinding(NetInfoActivity target) {
    // With no view given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public NetInfoActivity_ViewBinding(final NetInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeviceNet = Utils.findRequiredViewAsType(source, R.id.tv_device_net, "field 'tvDeviceNet'", TextView.class);
    target.cilSignLevel = Utils.findRequiredViewAsType(source, R.id.ly_sign_level, "field 'cilSignLevel'", ConfigItemLayout.class);
    target.cilSignType = Utils.findRequiredViewAsType(source, R.id.ly_sign_type, "field 'cilSignType'", ConfigItemLayout.class);
    target.cilIpAddress = Utils.findRequiredViewAsType(source, R.id.ly_ip_address, "field 'cilIpAddress'", ConfigItemLayout.class);
    target.cilMacAddress = Utils.findRequiredViewAsType(source, R.id.ly_mac_address, "field 'cilMacAddress'", ConfigItemLayout.class);
    target.cilLinkType = Utils.findRequiredViewAsType(source, R.id.ly_link_type, "field 'cilLinkType'", ConfigItemLayout.class);
    // statuView is bound as a plain View, so no cast is needed.
    target.statuView = Utils.findRequiredView(source, R.id.re_status, "field 'statuView'");
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.ly_wifi_name, "field 'wifiName'", ConfigItemLayout.class);
    // This one view serves both as a field and as the click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_change_net, "field 'tvChangeNet' and method 'changeNet'");
    target.tvChangeNet = Utils.castView(view, R.id.tv_change_net, "field 'tvChangeNet'", TextView.class);
    view7f090cbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNet();
      }
    });
  }

  @Override
  public void unbind() {
    NetInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceNet = null;
    target.cilSignLevel = null;
    target.cilSignType = null;
    target.cilIpAddress = null;
    target.cilMacAddress = null;
    target.cilLinkType = null;
    target.statuView = null;
    target.wifiName = null;
    target.tvChangeNet = null;

    // Detaching the listener keeps a late tap from reaching changeNet after the fields are
    // cleared.
    view7f090cbc.setOnClickListener(null);
    view7f090cbc = null;
  }
}
