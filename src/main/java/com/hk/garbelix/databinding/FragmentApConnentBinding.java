/*
 * Gives typed access to the views of the fragment_ap_connent layout: a RelativeLayout root and
 * twelve named children. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and calls the private constructor only after every
 * lookup returns a view. If any id has no view, no binding is returned; a NullPointerException
 * names that id instead. All fields are final and set once, so the object holds no state beyond
 * the views it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FragmentApConnentBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind gets it by casting the view it was given, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivPreImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This field is a RelativeLayout, while its neighbours are LinearLayouts. bind assigns the
   * ll_message view to this type, so changing that view's tag in the layout also means changing
   * this type.
   */
  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final LinearLayout llPlayback;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView tvDevicename;

  @NonNull
  public final TextView tvWifiName;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked are non-null.
   */
  private FragmentApConnentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivMsg, @NonNull ImageView ivPreImg,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout llMessage, @NonNull LinearLayout llPlayback,
      @NonNull LinearLayout llSetting, @NonNull RelativeLayout reContent,
      @NonNull TextView tvDevicename, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivMsg = ivMsg;
    this.ivPreImg = ivPreImg;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llMessage = llMessage;
    this.llPlayback = llPlayback;
    this.llSetting = llSetting;
    this.reContent = reContent;
    this.tvDevicename = tvDevicename;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApConnentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApConnentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and attached separately below. Passing
    // parent still lets the inflater build the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.fragment_ap_connent, parent, false);
    // When attachToParent is true, parent must be non-null. addView adds the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApConnentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order. If two ids are absent, say btn_sure and tv_wifi_name, only the
      // earlier one, btn_sure, is reported.
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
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

      id = R.id.iv_pre_img;
      ImageView ivPreImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_message;
      RelativeLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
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

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.tv_devicename;
      TextView tvDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicename == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups found a view.
      return new FragmentApConnentBinding((RelativeLayout) rootView, btnSure, ivDeviceStatus, ivMsg,
          ivPreImg, llBottom, llContent, llMessage, llPlayback, llSetting, reContent, tvDevicename,
          tvWifiName);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
