/*
 * Binds the adapter_four_device layout, a RelativeLayout root with two image views and three text
 * views, to typed final fields so that callers look each child up only once. Callers either
 * inflate the layout through one of the inflate overloads, which all end in bind, or pass an
 * already inflated row straight to bind. bind resolves every child and fails fast if one is
 * absent, so each public field is set once and is never null afterwards.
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
import com.hk.garbelix.widget.view.CustomAngleImageView;

/**
 * Holds the root and its five children; the constructor is private, so instances come only from
 * bind.
 */
public final class AdapterFourDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final CustomAngleImageView ivMonitorImg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatu;

  @NonNull
  public final TextView tvSimcard;

  private AdapterFourDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeviceStatus, @NonNull CustomAngleImageView ivMonitorImg,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatu,
      @NonNull TextView tvSimcard) {
    this.rootView = rootView;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivMonitorImg = ivMonitorImg;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatu = tvDeviceStatu;
    this.tvSimcard = tvSimcard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFourDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFourDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params while
    // leaving attachment to the next step; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_four_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFourDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_monitor_img;
      // findChildViewById returns an unchecked generic result, so a view with this id that is not
      // a CustomAngleImageView throws ClassCastException here rather than breaking out.
      CustomAngleImageView ivMonitorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorImg == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_statu;
      TextView tvDeviceStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatu == null) {
        break missingId;
      }

      id = R.id.tv_simcard;
      TextView tvSimcard = ViewBindings.findChildViewById(rootView, id);
      if (tvSimcard == null) {
        break missingId;
      }

      return new AdapterFourDeviceBinding((RelativeLayout) rootView, ivDeviceStatus, ivMonitorImg,
          tvDeviceName, tvDeviceStatu, tvSimcard);
    }
    // id still holds the last id tried, the one that came back null; for a missing tv_simcard,
    // getResourceName gives a name such as com.hk.garbelix:id/tv_simcard, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
