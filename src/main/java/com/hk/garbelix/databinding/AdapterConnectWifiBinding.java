/*
 * Binds the Wi-Fi list row, a RelativeLayout with an icon and a name label. inflate builds
 * R.layout.adapter_connect_wifi, and bind looks up iv_single and tv_wifi_name by id. The root
 * serves as both getRoot() and reContent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterConnectWifiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSingle;

  /**
   * This is the same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView tvWifiName;

  private AdapterConnectWifiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSingle,
      @NonNull RelativeLayout reContent, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.ivSingle = ivSingle;
    this.reContent = reContent;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConnectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConnectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row; the optional addView afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_connect_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConnectWifiBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so breaking out reports the missing view.
    // reContent needs no check, so only iv_single or tv_wifi_name can be named.
    missingId: {
      id = R.id.iv_single;
      ImageView ivSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSingle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout reContent = (RelativeLayout) rootView;

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new AdapterConnectWifiBinding((RelativeLayout) rootView, ivSingle, reContent,
          tvWifiName);
    }
    // getResourceName turns the missing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
