/*
 * Connects the activity_netchange layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up eleven descendant views by id and
 * hands them, with the root, to the private constructor. A view given straight to bind must
 * already hold every one of those ids, because bind stops at the first absent one and throws. All
 * fields are final and set once, so the binding keeps the views that existed when bind ran.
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

public final class ActivityNetchangeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to RelativeLayout after all lookups
   * pass, so a layout with another root type ends in a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseWifi;

  @NonNull
  public final EditDelText deviceName;

  @NonNull
  public final LinearLayout deviceNameLayout;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout layoutWifiName;

  @NonNull
  public final RelativeLayout reContent2;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final EditText wifiName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityNetchangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView chooseWifi,
      @NonNull EditDelText deviceName, @NonNull LinearLayout deviceNameLayout,
      @NonNull EditText etPwd, @NonNull ImageView ivClear, @NonNull ImageView ivEye,
      @NonNull LinearLayout layoutWifiName, @NonNull RelativeLayout reContent2,
      @NonNull TextView start, @NonNull TextView tvTitleTip, @NonNull EditText wifiName) {
    this.rootView = rootView;
    this.chooseWifi = chooseWifi;
    this.deviceName = deviceName;
    this.deviceNameLayout = deviceNameLayout;
    this.etPwd = etPwd;
    this.ivClear = ivClear;
    this.ivEye = ivEye;
    this.layoutWifiName = layoutWifiName;
    this.reContent2 = reContent2;
    this.start = start;
    this.tvTitleTip = tvTitleTip;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs. Passing parent still lets the inflater build the root's layout
    // params from it. Attaching is left to addView below, so attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_netchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetchangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absent view is reported. For example,
      // if et_pwd and wifi_name are both missing, the three earlier lookups succeed and the break
      // leaves id as R.id.et_pwd. The message then names et_pwd only.
      id = R.id.choose_wifi;
      TextView chooseWifi = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifi == null) {
        break missingId;
      }

      id = R.id.device_name;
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

      // Reached only when all eleven lookups found a view. The cast of rootView happens here,
      // after every id was checked.
      return new ActivityNetchangeBinding((RelativeLayout) rootView, chooseWifi, deviceName,
          deviceNameLayout, etPwd, ivClear, ivEye, layoutWifiName, reContent2, start, tvTitleTip,
          wifiName);
    }
    // Runs only after a break. getResourceName turns the numeric id left in id into its
    // package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
