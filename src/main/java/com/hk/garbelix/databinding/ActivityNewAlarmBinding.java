/*
 * Connects the activity_new_alarm layout to typed view references. inflate builds the tree and
 * passes its root to bind, which finds eleven views by id and gives them, with the root, to the
 * private constructor. The views found at titleLayout_Abstract and view_system_notice go to
 * LayoutTitlebarBinding.bind and ViewNoopenNoticeBinding.bind, and those bindings are stored
 * instead of the views. The root field is the top LinearLayout itself, so it and getRoot return
 * the same object.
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

public final class ActivityNewAlarmBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it and root from the same cast of the given view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgInfo;

  @NonNull
  public final RelativeLayout reDeviceMsg;

  @NonNull
  public final RelativeLayout reMessageType;

  /**
   * Set by casting the root rather than by an id lookup, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvContentMonthDay;

  @NonNull
  public final SmartRefreshLayout srfContent;

  /**
   * A binding built from the view at titleLayout_Abstract, not that view itself; viewSystemNotice
   * works the same way.
   */
  @NonNull
  public final LayoutTitlebarBinding titleLayoutAbstract;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final ViewNoopenNoticeBinding viewSystemNotice;

  /**
   * Private; bind calls it only after every lookup and both nested binds have succeeded.
   */
  private ActivityNewAlarmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout msgInfo,
      @NonNull RelativeLayout reDeviceMsg, @NonNull RelativeLayout reMessageType,
      @NonNull LinearLayout root, @NonNull RecyclerView rvContentMonthDay,
      @NonNull SmartRefreshLayout srfContent, @NonNull LayoutTitlebarBinding titleLayoutAbstract,
      @NonNull TextView tvDevice, @NonNull TextView tvMessage, @NonNull TextView tvMonth,
      @NonNull RecyclerView videoList, @NonNull ViewNoopenNoticeBinding viewSystemNotice) {
    this.rootView = rootView;
    this.msgInfo = msgInfo;
    this.reDeviceMsg = reDeviceMsg;
    this.reMessageType = reMessageType;
    this.root = root;
    this.rvContentMonthDay = rvContentMonthDay;
    this.srfContent = srfContent;
    this.titleLayoutAbstract = titleLayoutAbstract;
    this.tvDevice = tvDevice;
    this.tvMessage = tvMessage;
    this.tvMonth = tvMonth;
    this.videoList = videoList;
    this.viewSystemNotice = viewSystemNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent. parent still shapes the
    // root's layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_new_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAlarmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this order. For example, with re_message_type and tv_month both absent, the
      // break comes after two successful lookups with id equal to R.id.re_message_type. Only that
      // id is named.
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

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before the later ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_content_month_day;
      RecyclerView rvContentMonthDay = ViewBindings.findChildViewById(rootView, id);
      if (rvContentMonthDay == null) {
        break missingId;
      }

      id = R.id.srf_content;
      SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
      if (srfContent == null) {
        break missingId;
      }

      id = R.id.titleLayout_Abstract;
      View titleLayoutAbstract = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutAbstract == null) {
        break missingId;
      }
      // Runs only after the null check. An exception from the nested bind propagates straight out,
      // skipping the remaining lookups and the message below.
      LayoutTitlebarBinding binding_titleLayoutAbstract = LayoutTitlebarBinding.bind(titleLayoutAbstract);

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

      id = R.id.view_system_notice;
      View viewSystemNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemNotice == null) {
        break missingId;
      }
      // Same pattern as the title bar: the found view is turned into its own binding before
      // construction.
      ViewNoopenNoticeBinding binding_viewSystemNotice = ViewNoopenNoticeBinding.bind(viewSystemNotice);

      // rootView is cast again here; it is the same object already stored as root.
      return new ActivityNewAlarmBinding((LinearLayout) rootView, msgInfo, reDeviceMsg,
          reMessageType, root, rvContentMonthDay, srfContent, binding_titleLayoutAbstract, tvDevice,
          tvMessage, tvMonth, videoList, binding_viewSystemNotice);
    }
    // Reached only through a break. getResourceName turns the id left in id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
