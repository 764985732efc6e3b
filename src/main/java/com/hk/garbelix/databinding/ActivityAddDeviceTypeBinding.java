/*
 * Binds the activity_add_device_type layout to eight typed child views (two ImageViews, two
 * RelativeLayouts and four TextViews) and its LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind checks each id in turn and throws naming the first missing one, so
 * an instance is created only when all eight views are present.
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

public final class ActivityAddDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout reQrScan;

  @NonNull
  public final RelativeLayout reScan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleAp;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final TextView tvTitleSubAp;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityAddDeviceTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAp,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout reQrScan, @NonNull RelativeLayout reScan,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleAp, @NonNull TextView tvTitleSub,
      @NonNull TextView tvTitleSubAp) {
    this.rootView = rootView;
    this.ivAp = ivAp;
    this.ivIcon = ivIcon;
    this.reQrScan = reQrScan;
    this.reScan = reScan;
    this.tvTitle = tvTitle;
    this.tvTitleAp = tvTitleAp;
    this.tvTitleSub = tvTitleSub;
    this.tvTitleSubAp = tvTitleSubAp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent gives layout params without adding the view. The
    // addView below adds it only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceTypeBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if it is missing
    int id;
    // The order of lookups decides what is reported. With both re_scan and tv_title_ap absent, the
    // block breaks at re_scan and the message names only that id.
    missingId: {
      id = R.id.iv_ap;
      ImageView ivAp = ViewBindings.findChildViewById(rootView, id);
      if (ivAp == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.re_qr_scan;
      RelativeLayout reQrScan = ViewBindings.findChildViewById(rootView, id);
      if (reQrScan == null) {
        break missingId;
      }

      id = R.id.re_scan;
      RelativeLayout reScan = ViewBindings.findChildViewById(rootView, id);
      if (reScan == null) {
        break missingId;
      }

      // The lookup searches only inside this rootView's subtree, so the tv_title matched here is
      // the view within this layout.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_ap;
      TextView tvTitleAp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAp == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_title_sub_ap;
      TextView tvTitleSubAp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubAp == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ActivityAddDeviceTypeBinding((LinearLayout) rootView, ivAp, ivIcon, reQrScan,
          reScan, tvTitle, tvTitleAp, tvTitleSub, tvTitleSubAp);
    }
    // Only reached through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
