/*
 * Holds typed references to five views of the dialog_home_setting layout under its LinearLayout
 * root, including a SwitchButton from the app's own widget package. Inflation and binding share
 * one path: inflate builds the tree, then bind checks cil_track, ll_camera_open, ll_setting,
 * re_shared and tv_device_name in that order. Bind builds the holder only if all five are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public final class DialogHomeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bind assigns the view under cil_track as a SwitchButton, so a different class there throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SwitchButton cilTrack;

  @NonNull
  public final LinearLayout llCameraOpen;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout reShared;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private, so bind is the only way to get an instance, and only after all five lookups succeed.
   */
  private DialogHomeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton cilTrack, @NonNull LinearLayout llCameraOpen,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout reShared,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.cilTrack = cilTrack;
    this.llCameraOpen = llCameraOpen;
    this.llSetting = llSetting;
    this.reShared = reShared;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from that parent without attaching
    // it. addView then attaches it when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cil_track;
      SwitchButton cilTrack = ViewBindings.findChildViewById(rootView, id);
      if (cilTrack == null) {
        break missingId;
      }

      id = R.id.ll_camera_open;
      LinearLayout llCameraOpen = ViewBindings.findChildViewById(rootView, id);
      if (llCameraOpen == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.re_shared;
      LinearLayout reShared = ViewBindings.findChildViewById(rootView, id);
      if (reShared == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Each found view is passed in lookup order. The root must be a LinearLayout or the cast
      // throws.
      return new DialogHomeSettingBinding((LinearLayout) rootView, cilTrack, llCameraOpen,
          llSetting, reShared, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
