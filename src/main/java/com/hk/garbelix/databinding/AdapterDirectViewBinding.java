/*
 * View binding for adapter_direct_view that gives direct, typed references to the root layout and
 * its named child views, with no variables, dirty flags or listeners. inflate builds the layout
 * and passes the result to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find. reContent is not looked up: it is the
 * root view itself.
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

public final class AdapterDirectViewBinding implements ViewBinding {
  /**
   * Holds the same object as reContent; getRoot returns it.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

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

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private AdapterDirectViewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ProgressImageView ivBatter, @NonNull ImageView ivCloud,
      @NonNull ImageView ivDevicePic, @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivPower,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llDelete,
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
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDirectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDirectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand, so the returned binding wraps
    // the inflated layout rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_direct_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDirectViewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the error after the block names the view that was absent.
    int id;
    // Any missing view breaks out of this labeled block straight to the throw; only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.iv_batter;
      // findChildViewById searches the descendants of rootView, and the checks run in a fixed
      // order, so the first missing id is the one reported.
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

      // The root is cast rather than looked up, so it has no null check; a root of another type
      // fails at the cast.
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

      // Reached only after every lookup above has returned a view; rootView is passed both as the
      // root and as reContent.
      return new AdapterDirectViewBinding((CustomRelativeLayout) rootView, ivBatter, ivCloud,
          ivDevicePic, ivDeviceStatus, ivPower, llBottom, llDelete, llDeviceOffline, llPlayback,
          llSetting, reBatter, reContent, tvDeviceHelp, tvDeviceName, tvDeviceOfflineTime,
          tvOfflineContent, tvShare);
    }
    // getResourceName turns the numeric id into its resource name. If tv_share alone were absent,
    // the message would end with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
