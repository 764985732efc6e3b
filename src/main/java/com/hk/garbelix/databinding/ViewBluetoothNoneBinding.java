/*
 * Binds the view_bluetooth_none layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the image and the refresh text by id and throws naming the first
 * missing one. llOpenBluetooth is not looked up: it is the root LinearLayout itself, so it and
 * getRoot() return the same object.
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

public final class ViewBluetoothNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView, assigned in bind from the cast root.
   */
  @NonNull
  public final LinearLayout llOpenBluetooth;

  @NonNull
  public final TextView tvBluetoothRefresh;

  private ViewBluetoothNoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llOpenBluetooth, @NonNull TextView tvBluetoothRefresh) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llOpenBluetooth = llOpenBluetooth;
    this.tvBluetoothRefresh = tvBluetoothRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBluetoothNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps it from attaching; the root is added to parent afterwards
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewBluetoothNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bluetooth_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBluetoothNoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break leaves id at the failed lookup, so the message after the block names that view; a
    // missing iv_image stops the search before tv_bluetooth_refresh is looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Needs no null check, so this step can never take the error path; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout llOpenBluetooth = (LinearLayout) rootView;

      id = R.id.tv_bluetooth_refresh;
      TextView tvBluetoothRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothRefresh == null) {
        break missingId;
      }

      return new ViewBluetoothNoneBinding((LinearLayout) rootView, ivImage, llOpenBluetooth,
          tvBluetoothRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
