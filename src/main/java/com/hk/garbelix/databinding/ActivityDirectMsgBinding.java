/*
 * Wraps an inflated message-list layout and exposes its headers, text views, refresh container and
 * two RecyclerViews as typed fields. The inflate overloads build the tree and hand it to bind.
 * bind looks up each child by id, reuses the root itself for the root field, and calls the private
 * constructor only after every lookup has succeeded. A failed lookup stops the search and throws
 * an exception that names the id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDirectMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgInfo;

  @NonNull
  public final RelativeLayout reDeviceMsg;

  @NonNull
  public final RelativeLayout reMessageType;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both fields. Either
   * field can be used to reach the top LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvContentMonthDay;

  @NonNull
  public final SmartRefreshLayout srfContent;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Takes the root twice, once as rootView and once as root, and stores both.
   */
  private ActivityDirectMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout msgInfo,
      @NonNull RelativeLayout reDeviceMsg, @NonNull RelativeLayout reMessageType,
      @NonNull LinearLayout root, @NonNull RecyclerView rvContentMonthDay,
      @NonNull SmartRefreshLayout srfContent, @NonNull TextView tvDevice,
      @NonNull TextView tvMessage, @NonNull TextView tvMonth, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.msgInfo = msgInfo;
    this.reDeviceMsg = reDeviceMsg;
    this.reMessageType = reMessageType;
    this.root = root;
    this.rvContentMonthDay = rvContentMonthDay;
    this.srfContent = srfContent;
    this.tvDevice = tvDevice;
    this.tvMessage = tvMessage;
    this.tvMonth = tvMonth;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_direct_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine id lookups plus one direct cast of the root. The first lookup that returns null ends
   * the block and reaches the throw below, so later ids are never searched.
   */
  @NonNull
  public static ActivityDirectMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_info;
      LinearLayout msgInfo = ViewBindings.findChildViewById(rootView, id);
      if (msgInfo == null) {
        break missingId;
      }

      id = R.id.re_deviceMsg;
      RelativeLayout reDeviceMsg = ViewBindings.findChildViewById(rootView, id);
      if (reDeviceMsg == null) {
        break missingId;
      }

      id = R.id.re_message_type;
      RelativeLayout reMessageType = ViewBindings.findChildViewById(rootView, id);
      if (reMessageType == null) {
        break missingId;
      }

      // This field is not searched for by id. It is the bound view itself, so it needs no null
      // check and leaves id unchanged.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_content_month_day;
      // The result is assigned as a RecyclerView, so a view of another type with this id throws
      // ClassCastException instead of returning null.
      RecyclerView rvContentMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (rvContentMonthDay == null) {
        break missingId;
      }

      id = R.id.srf_content;
      // Uses the same lookup for a third-party layout type: the view found under srf_content must
      // be a SmartRefreshLayout, or the assignment throws.
      SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
      if (srfContent == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      return new ActivityDirectMsgBinding((LinearLayout) rootView, msgInfo, reDeviceMsg,
          reMessageType, root, rvContentMonthDay, srfContent, tvDevice, tvMessage, tvMonth,
          videoList);
    }
    // Example: if every id through tv_message is found but tv_month is not, id holds
    // R.id.tv_month, and the message ends with its resource name, id/tv_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
