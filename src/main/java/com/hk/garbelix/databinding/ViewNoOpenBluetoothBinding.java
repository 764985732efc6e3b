/*
 * Binds view_no_open_bluetooth: a LinearLayout root, plus an ImageView and a TextView found by id,
 * with the root also exposed under a second field. inflate builds the tree and passes it to bind.
 * bind looks up the two children and throws NullPointerException naming the first one missing.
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

/**
 * view_no_open_bluetooth类的viewbinding
 */
public final class ViewNoOpenBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the same object as rootView, so any change made through one is seen through the
   * other.
   */
  @NonNull
  public final LinearLayout llOpenBluetooth;

  @NonNull
  public final TextView tvOpenBluetooth;

  private ViewNoOpenBluetoothBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llOpenBluetooth, @NonNull TextView tvOpenBluetooth) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llOpenBluetooth = llOpenBluetooth;
    this.tvOpenBluetooth = tvOpenBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoOpenBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since attaching is done by the addView
    // call below rather than by the inflater.
    View root = inflater.inflate(R.layout.view_no_open_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoOpenBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // The root needs no lookup, so only iv_image and tv_open_bluetooth can trigger the break. id
    // then names whichever of them returned null first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root layout itself is also exposed as llOpenBluetooth
      LinearLayout llOpenBluetooth = (LinearLayout) rootView;

      id = R.id.tv_open_bluetooth;
      TextView tvOpenBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBluetooth == null) {
        break missingId;
      }

      // Both casts are on the same root; if it is not a LinearLayout, the earlier cast has already
      // thrown ClassCastException.
      return new ViewNoOpenBluetoothBinding((LinearLayout) rootView, ivImage, llOpenBluetooth,
          tvOpenBluetooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
