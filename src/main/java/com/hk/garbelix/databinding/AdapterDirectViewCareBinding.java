/*
 * Holds typed references to the views of the adapter_direct_view_care layout, so callers can reach
 * them without repeated lookups. Both inflate methods end in bind, and callers holding an already
 * inflated view can call bind directly. bind looks up each required child by id in a fixed order
 * and stops at the first one missing. The root is not looked up; it is cast to
 * CustomRelativeLayout and used both as the binding root and as reContent. Every field is final
 * and set once in the private constructor, so the views a binding refers to never change after
 * bind returns.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomRelativeLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

/**
 * Instances come only from bind, because the constructor is private. getRoot() and the reContent
 * field return the same view object.
 */
public final class AdapterDirectViewCareBinding implements ViewBinding {
  @NonNull
  private final com.hk.garbelix.widget.view.CustomRelativeLayout rootView;

  @NonNull
  public final ProgressImageView ivBatter;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final FrameLayout llDeviceOffline;

  @NonNull
  public final LinearLayout llPlayback;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RelativeLayout reBatter;

  /**
   * This is the root view itself, not a child. bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final CustomRelativeLayout reContent;

  @NonNull
  public final TextView tvDeviceHelp;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceOfflineTime;

  @NonNull
  public final TextView tvOfflineContent;

  @NonNull
  public final TextView tvShare;

  private AdapterDirectViewCareBinding(@NonNull com.hk.garbelix.widget.view.CustomRelativeLayout rootView,
      @NonNull ProgressImageView ivBatter, @NonNull ImageView ivCloud,
      @NonNull ImageView ivDevicePic, @NonNull ImageView ivDeviceStatus,
      @NonNull ImageView ivPower, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDelete,
      @NonNull FrameLayout llDeviceOffline, @NonNull LinearLayout llPlayback,
      @NonNull LinearLayout llSetting, @NonNull RelativeLayout reBatter,
      @NonNull CustomRelativeLayout reContent, @NonNull TextView tvDeviceHelp,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceOfflineTime,
      @NonNull TextView tvOfflineContent, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivBatter = ivBatter;
    this.ivCloud = ivCloud;
    this.ivDevicePic = ivDevicePic;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivPower = ivPower;
    this.llBottom = llBottom;
    this.llDelete = llDelete;
    this.llDeviceOffline = llDeviceOffline;
    this.llPlayback = llPlayback;
    this.llSetting = llSetting;
    this.reBatter = reBatter;
    this.reContent = reContent;
    this.tvDeviceHelp = tvDeviceHelp;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOfflineTime = tvDeviceOfflineTime;
    this.tvOfflineContent = tvOfflineContent;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public com.hk.garbelix.widget.view.CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDirectViewCareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDirectViewCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. The root
    // is added to parent by hand below, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_direct_view_care, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDirectViewCareBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found. A complete set of views skips the code after the block by returning from inside it.
    missingId: {
      id = R.id.iv_batter;
      ProgressImageView ivBatter = ViewBindings.findChildViewById(rootView, id);
      if (ivBatter == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_device_pic;
      ImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_device_offline;
      FrameLayout llDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceOffline == null) {
        break missingId;
      }

      id = R.id.ll_playback;
      LinearLayout llPlayback = ViewBindings.findChildViewById(rootView, id);
      if (llPlayback == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.re_batter;
      RelativeLayout reBatter = ViewBindings.findChildViewById(rootView, id);
      if (reBatter == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root of any other type fails here
      // with ClassCastException, not with the missing-view error below.
      CustomRelativeLayout reContent = (CustomRelativeLayout) rootView;

      id = R.id.tv_device_help;
      TextView tvDeviceHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHelp == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_offline_time;
      TextView tvDeviceOfflineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOfflineTime == null) {
        break missingId;
      }

      id = R.id.tv_offline_content;
      TextView tvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineContent == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new AdapterDirectViewCareBinding((com.hk.garbelix.widget.view.CustomRelativeLayout) rootView,
          ivBatter, ivCloud, ivDevicePic, ivDeviceStatus, ivPower, llBottom, llDelete,
          llDeviceOffline, llPlayback, llSetting, reBatter, reContent, tvDeviceHelp, tvDeviceName,
          tvDeviceOfflineTime, tvOfflineContent, tvShare);
    }
    // Reached only through a break, so id is the last one assigned. For example, if iv_cloud is
    // absent, the message names iv_cloud, and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
