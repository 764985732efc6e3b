/*
 * Connects the activity_new_add_device layout to typed view references. inflate builds the tree
 * and passes its root to bind, which finds eleven descendant views by id and gives them, with the
 * root, to the private constructor. Two of them, ll_bluetooth_none and ll_close_bluetooth, mark
 * nested layouts. For those, bind passes each found view to the matching nested binding's own bind
 * and stores the resulting binding object. A missing id stops bind at that point with an
 * exception.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NewConfigItemLayout;

public final class ActivityNewAddDeviceBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given view to ScrollView only after all lookups
   * succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBluetoothRefresh;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds the binding built from the view found at ll_bluetooth_none, not the view itself. The
   * same applies to llCloseBluetooth below.
   */
  @NonNull
  public final ViewBluetoothNoneBinding llBluetoothNone;

  @NonNull
  public final ViewNoOpenBluetoothBinding llCloseBluetooth;

  @NonNull
  public final LinearLayout llOpenBluetooth;

  @NonNull
  public final NewConfigItemLayout rlAddDeviceAp;

  @NonNull
  public final NewConfigItemLayout rlAddDeviceNet;

  @NonNull
  public final NewConfigItemLayout rlAddDeviceScan;

  @NonNull
  public final NewConfigItemLayout rlDeviceScan;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, with every view and both nested bindings already checked for
   * null.
   */
  private ActivityNewAddDeviceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivBluetoothRefresh, @NonNull ImageView ivImage,
      @NonNull ViewBluetoothNoneBinding llBluetoothNone,
      @NonNull ViewNoOpenBluetoothBinding llCloseBluetooth,
      @NonNull LinearLayout llOpenBluetooth, @NonNull NewConfigItemLayout rlAddDeviceAp,
      @NonNull NewConfigItemLayout rlAddDeviceNet, @NonNull NewConfigItemLayout rlAddDeviceScan,
      @NonNull NewConfigItemLayout rlDeviceScan, @NonNull RecyclerView rvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBluetoothRefresh = ivBluetoothRefresh;
    this.ivImage = ivImage;
    this.llBluetoothNone = llBluetoothNone;
    this.llCloseBluetooth = llCloseBluetooth;
    this.llOpenBluetooth = llOpenBluetooth;
    this.rlAddDeviceAp = rlAddDeviceAp;
    this.rlAddDeviceNet = rlAddDeviceNet;
    this.rlAddDeviceScan = rlAddDeviceScan;
    this.rlDeviceScan = rlDeviceScan;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs, while parent still
    // supplies its layout params. Attaching is done by addView below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_new_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Fixed lookup order decides which id is reported. For example, if iv_image is absent, only
      // iv_bluetooth_refresh is found first, the break leaves id as R.id.iv_image, and that id is
      // named.
      id = R.id.iv_bluetooth_refresh;
      ImageView ivBluetoothRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothRefresh == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bluetooth_none;
      // Looked up as a plain View; its type is left to ViewBluetoothNoneBinding.bind on the next
      // line.
      View llBluetoothNone = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothNone == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. Any exception it
      // throws propagates out of this bind directly and skips the missing-id message below.
      ViewBluetoothNoneBinding binding_llBluetoothNone = ViewBluetoothNoneBinding.bind(llBluetoothNone);

      id = R.id.ll_close_bluetooth;
      View llCloseBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llCloseBluetooth == null) {
        break missingId;
      }
      // Built before the remaining lookups run. A failure inside it therefore surfaces even if
      // later ids are also missing.
      ViewNoOpenBluetoothBinding binding_llCloseBluetooth = ViewNoOpenBluetoothBinding.bind(llCloseBluetooth);

      id = R.id.ll_open_bluetooth;
      LinearLayout llOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (llOpenBluetooth == null) {
        break missingId;
      }

      id = R.id.rl_add_device_ap;
      NewConfigItemLayout rlAddDeviceAp = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDeviceAp == null) {
        break missingId;
      }

      id = R.id.rl_add_device_net;
      NewConfigItemLayout rlAddDeviceNet = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDeviceNet == null) {
        break missingId;
      }

      // rl_add_device_Scan and rl_device_scan are separate ids, each filling its own field.
      id = R.id.rl_add_device_Scan;
      NewConfigItemLayout rlAddDeviceScan = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDeviceScan == null) {
        break missingId;
      }

      id = R.id.rl_device_scan;
      NewConfigItemLayout rlDeviceScan = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceScan == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the two nested binding objects, not the views found for them.
      return new ActivityNewAddDeviceBinding((ScrollView) rootView, ivBluetoothRefresh, ivImage,
          binding_llBluetoothNone, binding_llCloseBluetooth, llOpenBluetooth, rlAddDeviceAp,
          rlAddDeviceNet, rlAddDeviceScan, rlDeviceScan, rvContent, tvTitle);
    }
    // Reached only through a break. getResourceName converts the failing id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
