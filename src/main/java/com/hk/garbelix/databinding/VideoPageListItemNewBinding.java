/*
 * Binds the views of the video_page_list_item_new layout to typed fields, so callers reach each
 * child of a list item without repeated lookups. The inflate methods build the view tree from that
 * layout resource and pass its root to bind. bind finds each required child by id, stops at the
 * first one it cannot find and throws an error naming it, or else builds the holder. The root must
 * be a CustomRelativeLayout, and it is exposed both by getRoot and as reContent. An instance holds
 * only final view references, so each binding belongs to exactly one inflated tree.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomRelativeLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

public final class VideoPageListItemNewBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree and the same object as reContent, because bind casts the
   * one view it receives for both.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView iv4gStatus;

  @NonNull
  public final ProgressImageView ivBatter;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivService;

  /**
   * Typed as a ConstraintLayout container, unlike the other iv-prefixed fields, which are
   * ImageView or ProgressImageView; code that treats it as an image would not compile.
   */
  @NonNull
  public final ConstraintLayout ivServiceCy;

  @NonNull
  public final ImageView ivSleep;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeviceOffline;

  /**
   * Typed as RelativeLayout despite the ll prefix, as is llService; the declared type, not the
   * prefix, decides which layout methods callers can use.
   */
  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPlayback;

  @NonNull
  public final RelativeLayout llService;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView packageDay;

  @NonNull
  public final RelativeLayout reBatter;

  /**
   * This field is not found by id: bind assigns it the root view itself, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final CustomRelativeLayout reContent;

  @NonNull
  public final RelativeLayout reType;

  @NonNull
  public final RelativeLayout rlContentAlarm;

  @NonNull
  public final RelativeLayout rlContentFlow;

  @NonNull
  public final TextView tvBatterModel;

  @NonNull
  public final TextView tvDeviceHelp;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceOfflineTime;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvOfflineContent;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private so that only bind, after checking every child, can build an
   * instance. Many parameters share a type, so the argument order in bind must match this list
   * exactly; a swap would still compile but would bind the wrong view.
   */
  private VideoPageListItemNewBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView iv4gStatus, @NonNull ProgressImageView ivBatter,
      @NonNull ImageView ivCloud, @NonNull ImageView ivDevicePic,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivMsg, @NonNull ImageView ivPower,
      @NonNull ImageView ivService, @NonNull ConstraintLayout ivServiceCy,
      @NonNull ImageView ivSleep, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDeviceOffline, @NonNull RelativeLayout llMessage,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llPlayback,
      @NonNull RelativeLayout llService, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llStatus, @NonNull TextView packageDay,
      @NonNull RelativeLayout reBatter, @NonNull CustomRelativeLayout reContent,
      @NonNull RelativeLayout reType, @NonNull RelativeLayout rlContentAlarm,
      @NonNull RelativeLayout rlContentFlow, @NonNull TextView tvBatterModel,
      @NonNull TextView tvDeviceHelp, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceOfflineTime, @NonNull TextView tvMsgCount,
      @NonNull TextView tvOfflineContent, @NonNull TextView tvPower, @NonNull TextView tvService,
      @NonNull TextView tvShare, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.iv4gStatus = iv4gStatus;
    this.ivBatter = ivBatter;
    this.ivCloud = ivCloud;
    this.ivDevicePic = ivDevicePic;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivMsg = ivMsg;
    this.ivPower = ivPower;
    this.ivService = ivService;
    this.ivServiceCy = ivServiceCy;
    this.ivSleep = ivSleep;
    this.llBottom = llBottom;
    this.llDeviceOffline = llDeviceOffline;
    this.llMessage = llMessage;
    this.llMore = llMore;
    this.llPlayback = llPlayback;
    this.llService = llService;
    this.llSetting = llSetting;
    this.llStatus = llStatus;
    this.packageDay = packageDay;
    this.reBatter = reBatter;
    this.reContent = reContent;
    this.reType = reType;
    this.rlContentAlarm = rlContentAlarm;
    this.rlContentFlow = rlContentFlow;
    this.tvBatterModel = tvBatterModel;
    this.tvDeviceHelp = tvDeviceHelp;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOfflineTime = tvDeviceOfflineTime;
    this.tvMsgCount = tvMsgCount;
    this.tvOfflineContent = tvOfflineContent;
    this.tvPower = tvPower;
    this.tvService = tvService;
    this.tvShare = tvShare;
    this.tvType = tvType;
  }

  /**
   * Returns the root typed as CustomRelativeLayout, narrowing ViewBinding's View return type, so
   * callers can use that widget's own methods without a cast.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from XML are not
   * resolved against any container.
   */
  @NonNull
  public static VideoPageListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPageListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToParent false and attaches by hand below, because
    // LayoutInflater returns the parent rather than the layout root when it attaches; bind needs
    // the root to cast it to CustomRelativeLayout. Passing parent still lets the root's layout
    // params be generated for that container.
    View root = inflater.inflate(R.layout.video_page_list_item_new, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException; the @Nullable on parent holds only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CustomRelativeLayout, or the casts below throw a ClassCastException.
   * Lookups run in a fixed order, and the first child that is missing ends the search, so later
   * children are never checked in that case.
   */
  @NonNull
  public static VideoPageListItemNewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that the value it held before a break survives
    // and identifies which lookup failed.
    int id;
    // Every break from this block skips the return and falls through to the error code after it;
    // leaving the block normally is impossible because it ends in a return.
    missingId: {
      id = R.id.iv_4g_status;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // variable's type, so a view of a different class under this id throws a ClassCastException
      // here instead of producing null.
      ImageView iv4gStatus = ViewBindings.findChildViewById(rootView, id);
      if (iv4gStatus == null) {
        break missingId;
      }

      id = R.id.iv_batter;
      // This is the same lookup and null check as for the plain views, but the result must be a
      // ProgressImageView, or the assignment throws a ClassCastException.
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

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivServiceCy;
      // A view with this id that is not a ConstraintLayout fails the cast here, even though the
      // other iv-prefixed ids hold images.
      ConstraintLayout ivServiceCy = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCy == null) {
        break missingId;
      }

      id = R.id.iv_sleep;
      ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_device_offline;
      LinearLayout llDeviceOffline = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceOffline == null) {
        break missingId;
      }

      id = R.id.ll_message;
      RelativeLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_playback;
      LinearLayout llPlayback = ViewBindings.findChildViewById(rootView, id);
      if (llPlayback == null) {
        break missingId;
      }

      id = R.id.ll_service;
      RelativeLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.packageDay;
      TextView packageDay = ViewBindings.findChildViewById(rootView, id);
      if (packageDay == null) {
        break missingId;
      }

      id = R.id.re_batter;
      RelativeLayout reBatter = ViewBindings.findChildViewById(rootView, id);
      if (reBatter == null) {
        break missingId;
      }

      // The root itself serves as reContent, so there is no lookup or null check here. A root of
      // another class throws a ClassCastException at this cast, but only after all earlier lookups
      // have passed.
      CustomRelativeLayout reContent = (CustomRelativeLayout) rootView;

      id = R.id.re_type;
      RelativeLayout reType = ViewBindings.findChildViewById(rootView, id);
      if (reType == null) {
        break missingId;
      }

      id = R.id.rl_content_alarm;
      RelativeLayout rlContentAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlContentAlarm == null) {
        break missingId;
      }

      id = R.id.rl_content_flow;
      RelativeLayout rlContentFlow = ViewBindings.findChildViewById(rootView, id);
      if (rlContentFlow == null) {
        break missingId;
      }

      id = R.id.tv_batter_model;
      TextView tvBatterModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterModel == null) {
        break missingId;
      }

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

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_offline_content;
      TextView tvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineContent == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This is reached only when all 33 lookups found a view. The root is cast again for the
      // rootView parameter and is the same object passed as reContent, so the two fields always
      // match.
      return new VideoPageListItemNewBinding((CustomRelativeLayout) rootView, iv4gStatus, ivBatter,
          ivCloud, ivDevicePic, ivDeviceStatus, ivMsg, ivPower, ivService, ivServiceCy, ivSleep,
          llBottom, llDeviceOffline, llMessage, llMore, llPlayback, llService, llSetting, llStatus,
          packageDay, reBatter, reContent, reType, rlContentAlarm, rlContentFlow, tvBatterModel,
          tvDeviceHelp, tvDeviceName, tvDeviceOfflineTime, tvMsgCount, tvOfflineContent, tvPower,
          tvService, tvShare, tvType);
    }
    // getResourceName turns the int id left by the failed lookup into its full resource name; for
    // example, if tv_type is missing, the message ends in "id/tv_type".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers get no partial binding: either every field is filled
    // or no instance is returned at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
