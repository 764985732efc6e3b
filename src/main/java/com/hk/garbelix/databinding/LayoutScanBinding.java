/*
 * Wraps the view tree of the layout_scan resource, whose root is cast to RelativeLayout, and
 * exposes nine of its descendants as typed final fields. Both inflate overloads inflate the
 * resource and then pass the root to bind, and callers that already hold an inflated view call
 * bind directly. bind finds each view by ID and builds an instance only after all nine are found;
 * otherwise it throws, so no field of a returned binding is null.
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
import com.hk.garbelix.widget.view.RockerControllerView;

public final class LayoutScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseScane;

  @NonNull
  public final ImageView ivScanReduce;

  @NonNull
  public final ImageView ivScanSpeed;

  @NonNull
  public final LinearLayout llScanSpeed;

  /**
   * bind assigns the found view to this custom type, so a view with that ID of another class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RockerControllerView rockerControllerScan;

  @NonNull
  public final TextView tvEndScan;

  @NonNull
  public final TextView tvScanSpeed;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvStartScan;

  /**
   * Private, so every instance comes from bind after all views were found.
   */
  private LayoutScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCloseScane,
      @NonNull ImageView ivScanReduce, @NonNull ImageView ivScanSpeed,
      @NonNull LinearLayout llScanSpeed, @NonNull RockerControllerView rockerControllerScan,
      @NonNull TextView tvEndScan, @NonNull TextView tvScanSpeed, @NonNull TextView tvScanTitle,
      @NonNull TextView tvStartScan) {
    this.rootView = rootView;
    this.ivCloseScane = ivCloseScane;
    this.ivScanReduce = ivScanReduce;
    this.ivScanSpeed = ivScanSpeed;
    this.llScanSpeed = llScanSpeed;
    this.rockerControllerScan = rockerControllerScan;
    this.tvEndScan = tvEndScan;
    this.tvScanSpeed = tvScanSpeed;
    this.tvScanTitle = tvScanTitle;
    this.tvStartScan = tvStartScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from the parent without adding it; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.layout_scan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; with null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it naming the first view not found; the
    // lookups run in this fixed order, so with several missing views the earliest in this order is
    // reported.
    missingId: {
      id = R.id.iv_close_scane;
      ImageView ivCloseScane = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseScane == null) {
        break missingId;
      }

      id = R.id.iv_scan_reduce;
      ImageView ivScanReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivScanReduce == null) {
        break missingId;
      }

      id = R.id.iv_scan_speed;
      ImageView ivScanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivScanSpeed == null) {
        break missingId;
      }

      id = R.id.ll_scan_speed;
      LinearLayout llScanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llScanSpeed == null) {
        break missingId;
      }

      id = R.id.rocker_controller_scan;
      RockerControllerView rockerControllerScan = ViewBindings.findChildViewById(rootView, id);
      if (rockerControllerScan == null) {
        break missingId;
      }

      id = R.id.tv_end_scan;
      TextView tvEndScan = ViewBindings.findChildViewById(rootView, id);
      if (tvEndScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_speed;
      TextView tvScanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvScanSpeed == null) {
        break missingId;
      }

      id = R.id.tv_scan_title;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_scan;
      TextView tvStartScan = ViewBindings.findChildViewById(rootView, id);
      if (tvStartScan == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutScanBinding((RelativeLayout) rootView, ivCloseScane, ivScanReduce,
          ivScanSpeed, llScanSpeed, rockerControllerScan, tvEndScan, tvScanSpeed, tvScanTitle,
          tvStartScan);
    }
    // Maps the numeric ID to its resource name, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
