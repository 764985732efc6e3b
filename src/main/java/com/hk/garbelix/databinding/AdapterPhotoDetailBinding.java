/*
 * Binds the adapter_photo_detail layout, a LinearLayout root with three image views and three text
 * views, to final typed fields. Each inflate overload funnels into bind, which searches for the
 * six children in id-name order, aliases the root as llContent, and builds the binding only when
 * every search has succeeded. An absent child aborts with a NullPointerException that names its
 * resource id, so a caller never receives a partly filled binding.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMonitorImg;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not a separate child: it holds the root LinearLayout, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvFilesize;

  @NonNull
  public final TextView tvTime;

  private AdapterPhotoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMonitorImg, @NonNull ImageView ivShare,
      @NonNull LinearLayout llContent, @NonNull TextView tvAlarmType,
      @NonNull TextView tvFilesize, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMonitorImg = ivMonitorImg;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.tvAlarmType = tvAlarmType;
    this.tvFilesize = tvFilesize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent; it forwards null and false, which the three-argument overload
    // handles without touching a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotoDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Six lookups run in sequence; the root cast between iv_share and tv_alarm_type sets no id and
    // never breaks.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_monitor_img;
      // Declared here as ImageView, so any ImageView subclass with this id is accepted.
      ImageView ivMonitorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorImg == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_filesize;
      TextView tvFilesize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new AdapterPhotoDetailBinding((LinearLayout) rootView, ivDelete, ivMonitorImg, ivShare,
          llContent, tvAlarmType, tvFilesize, tvTime);
    }
    // For example, if only tv_filesize is missing, the first four lookups succeed, tv_filesize
    // breaks out, and tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
