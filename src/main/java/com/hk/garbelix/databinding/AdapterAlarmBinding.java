/*
 * Binds the alarm list row layout to typed fields. inflate builds the view tree from
 * R.layout.adapter_alarm and passes it to bind, which looks up each required child by id and
 * builds the holder. If a required child is absent, bind throws, naming the first id it could not
 * find. The root RelativeLayout serves as both getRoot() and reContent, so those two fields always
 * refer to the same view. Callers keep the returned instance and read its public fields rather
 * than searching the tree again.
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

public final class AdapterAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlarmType;

  @NonNull
  public final CustomAngleImageView ivMonitorImg;

  /**
   * Not a separate child: bind fills this with the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final RelativeLayout rePlay;

  @NonNull
  public final TextView tvAlarmDevicename;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceType;

  @NonNull
  public final View viewAlarmLeft;

  private AdapterAlarmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlarmType,
      @NonNull CustomAngleImageView ivMonitorImg, @NonNull RelativeLayout reContent,
      @NonNull RelativeLayout rePlay, @NonNull TextView tvAlarmDevicename,
      @NonNull TextView tvAlarmType, @NonNull TextView tvDetail, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceType, @NonNull View viewAlarmLeft) {
    this.rootView = rootView;
    this.ivAlarmType = ivAlarmType;
    this.ivMonitorImg = ivMonitorImg;
    this.reContent = reContent;
    this.rePlay = rePlay;
    this.tvAlarmDevicename = tvAlarmDevicename;
    this.tvAlarmType = tvAlarmType;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvVoiceType = tvVoiceType;
    this.viewAlarmLeft = viewAlarmLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the row gets no layout params from a container until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is false so inflate returns the inflated row rather than the parent,
    // which bind needs; parent is still passed so its layout params apply. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the view that was not found. Checks run in a fixed order, so if both
    // tv_detail and tv_time are absent, the error names tv_detail.
    missingId: {
      id = R.id.iv_alarm_type;
      ImageView ivAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmType == null) {
        break missingId;
      }

      id = R.id.iv_monitor_img;
      CustomAngleImageView ivMonitorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorImg == null) {
        break missingId;
      }

      // No lookup here, since the content container is the root; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout reContent = (RelativeLayout) rootView;

      id = R.id.re_play;
      RelativeLayout rePlay = ViewBindings.findChildViewById(rootView, id);
      if (rePlay == null) {
        break missingId;
      }

      id = R.id.tv_alarm_devicename;
      TextView tvAlarmDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmDevicename == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_type;
      TextView tvVoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceType == null) {
        break missingId;
      }

      id = R.id.view_alarm_left;
      View viewAlarmLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarmLeft == null) {
        break missingId;
      }

      return new AdapterAlarmBinding((RelativeLayout) rootView, ivAlarmType, ivMonitorImg,
          reContent, rePlay, tvAlarmDevicename, tvAlarmType, tvDetail, tvTime, tvVoiceType,
          viewAlarmLeft);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
