/*
 * Binds the hiseex_layout_search_edit_pwd layout, whose root is a RelativeLayout, to thirteen
 * typed children: two EditTexts (etPwd and wifiName), the project's EditDelText named deviceName,
 * three ImageViews, four TextViews, two LinearLayouts and one RelativeLayout. Both inflate
 * overloads end in bind. bind checks each id in declaration order and constructs the binding only
 * when none is missing. After construction the fields are read-only references into the tree owned
 * by getRoot.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.EditDelText;

public final class HiseexLayoutSearchEditPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseWifi;

  /**
   * Typed as the project's EditDelText, so the element under R.id.device_name must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final EditDelText deviceName;

  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout layoutWifiName;

  @NonNull
  public final RelativeLayout reContent2;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final EditText wifiName;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only values it has
   * already checked against null.
   */
  private HiseexLayoutSearchEditPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseWifi, @NonNull EditDelText deviceName,
      @NonNull LinearLayout deviceNameLayout, @NonNull EditText etPwd, @NonNull ImageView ivClear,
      @NonNull ImageView ivContent, @NonNull ImageView ivEye, @NonNull LinearLayout layoutWifiName,
      @NonNull RelativeLayout reContent2, @NonNull TextView start, @NonNull TextView tvTip1,
      @NonNull TextView tvTitleTip, @NonNull EditText wifiName) {
    this.rootView = rootView;
    this.chooseWifi = chooseWifi;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.etPwd = etPwd;
    this.ivClear = ivClear;
    this.ivContent = ivContent;
    this.ivEye = ivEye;
    this.layoutWifiName = layoutWifiName;
    this.reContent2 = reContent2;
    this.start = start;
    this.tvTip1 = tvTip1;
    this.tvTitleTip = tvTitleTip;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiseexLayoutSearchEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiseexLayoutSearchEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is passed only so the root's
    // layout params are generated to match it.
    View root = inflater.inflate(R.layout.hiseex_layout_search_edit_pwd, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException before any child is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiseexLayoutSearchEditPwdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.choose_wifi;
      // The generic lookup casts to the declared type at this assignment, so a view of the wrong
      // class under this id throws ClassCastException rather than being reported as missing.
      TextView chooseWifi = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifi == null) {
        break missingId;
      }

      id = R.id.device_name;
      // If the id exists but holds a plain EditText or another non-EditDelText view, this
      // assignment throws ClassCastException instead of the missing-view message.
      EditDelText deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_name_layout;
      LinearLayout deviceNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameLayout == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.layout_wifi_name;
      LinearLayout layoutWifiName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiName == null) {
        break missingId;
      }

      id = R.id.re_content2;
      RelativeLayout reContent2 = ViewBindings.findChildViewById(rootView, id);
      if (reContent2 == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.wifi_name;
      EditText wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // The cast ties the binding to a RelativeLayout root; a layout with a different top element
      // fails here after all thirteen lookups have succeeded.
      return new HiseexLayoutSearchEditPwdBinding((RelativeLayout) rootView, chooseWifi, deviceName,
          deviceNameLayout, etPwd, ivClear, ivContent, ivEye, layoutWifiName, reContent2, start,
          tvTip1, tvTitleTip, wifiName);
    }
    // Only the first absent id in lookup order is named, so a layout missing both et_pwd and
    // wifi_name reports et_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout resource and this class as a NullPointerException
    // whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
