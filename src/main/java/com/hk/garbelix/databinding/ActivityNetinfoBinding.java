/*
 * Connects the activity_netinfo layout to typed view references. inflate builds the tree from that
 * layout and hands its root to bind. bind finds six ConfigItemLayout rows, a RelativeLayout and
 * two TextViews by id and passes them, with the root, to the private constructor. bind checks the
 * nine ids one by one and throws on the first that is absent, so a returned binding never holds a
 * null field.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityNetinfoBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the supplied view to LinearLayout once all lookups have
   * passed, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigItemLayout lyIpAddress;

  @NonNull
  public final ConfigItemLayout lyLinkType;

  @NonNull
  public final ConfigItemLayout lyMacAddress;

  @NonNull
  public final ConfigItemLayout lySignLevel;

  @NonNull
  public final ConfigItemLayout lySignType;

  @NonNull
  public final ConfigItemLayout lyWifiName;

  @NonNull
  public final RelativeLayout reStatus;

  @NonNull
  public final TextView tvChangeNet;

  @NonNull
  public final TextView tvDeviceNet;

  /**
   * Private; bind calls it only after checking every argument for null.
   */
  private ActivityNetinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigItemLayout lyIpAddress, @NonNull ConfigItemLayout lyLinkType,
      @NonNull ConfigItemLayout lyMacAddress, @NonNull ConfigItemLayout lySignLevel,
      @NonNull ConfigItemLayout lySignType, @NonNull ConfigItemLayout lyWifiName,
      @NonNull RelativeLayout reStatus, @NonNull TextView tvChangeNet,
      @NonNull TextView tvDeviceNet) {
    this.rootView = rootView;
    this.lyIpAddress = lyIpAddress;
    this.lyLinkType = lyLinkType;
    this.lyMacAddress = lyMacAddress;
    this.lySignLevel = lySignLevel;
    this.lySignType = lySignType;
    this.lyWifiName = lyWifiName;
    this.reStatus = reStatus;
    this.tvChangeNet = tvChangeNet;
    this.tvDeviceNet = tvDeviceNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of parent, which bind needs.
    // parent is still used to build the root's layout params. Attaching, when requested, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_netinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetinfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The nine lookups run in a fixed order. For example, if re_status and tv_device_net are
      // both missing, the six ConfigItemLayout lookups pass and the break happens with id equal to
      // R.id.re_status. Only that id is reported.
      id = R.id.ly_ip_address;
      ConfigItemLayout lyIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyIpAddress == null) {
        break missingId;
      }

      id = R.id.ly_link_type;
      ConfigItemLayout lyLinkType = ViewBindings.findChildViewById(rootView, id);
      if (lyLinkType == null) {
        break missingId;
      }

      id = R.id.ly_mac_address;
      ConfigItemLayout lyMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyMacAddress == null) {
        break missingId;
      }

      id = R.id.ly_sign_level;
      ConfigItemLayout lySignLevel = ViewBindings.findChildViewById(rootView, id);
      if (lySignLevel == null) {
        break missingId;
      }

      id = R.id.ly_sign_type;
      ConfigItemLayout lySignType = ViewBindings.findChildViewById(rootView, id);
      if (lySignType == null) {
        break missingId;
      }

      id = R.id.ly_wifi_name;
      ConfigItemLayout lyWifiName = ViewBindings.findChildViewById(rootView, id);
      if (lyWifiName == null) {
        break missingId;
      }

      id = R.id.re_status;
      RelativeLayout reStatus = ViewBindings.findChildViewById(rootView, id);
      if (reStatus == null) {
        break missingId;
      }

      id = R.id.tv_change_net;
      TextView tvChangeNet = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNet == null) {
        break missingId;
      }

      id = R.id.tv_device_net;
      TextView tvDeviceNet = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNet == null) {
        break missingId;
      }

      // Reached once every lookup returned a view; the nine children and the cast root go into the
      // binding.
      return new ActivityNetinfoBinding((LinearLayout) rootView, lyIpAddress, lyLinkType,
          lyMacAddress, lySignLevel, lySignType, lyWifiName, reStatus, tvChangeNet, tvDeviceNet);
    }
    // Reached only through a break. getResourceName turns the id left in id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
