/*
 * Binds the activity_tranlatedevice layout to typed references for eight child views under a
 * ConstraintLayout root: a ConstraintLayout, two ImageViews and five TextViews. inflate creates
 * the tree and hands its root to bind, which looks up each child by ID in field order. The first
 * ID that finds nothing stops the search and is named in a NullPointerException. It uses the same
 * btn_confirm, cl_content, iv_qrcode, iv_qrcode_scale, tv_new_content and tv_tip IDs as
 * ActivityShareqrcodeBinding, and adds tv_content and tv_contnet_new.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityTranlatedeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView. The view found under btn_confirm must be a TextView or a subclass of it,
   * such as Button; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcodeScale;

  @NonNull
  public final TextView tvContent;

  /**
   * Bound from R.id.tv_contnet_new. It is a different view from tvNewContent, which comes from
   * R.id.tv_new_content.
   */
  @NonNull
  public final TextView tvContnetNew;

  @NonNull
  public final TextView tvNewContent;

  @NonNull
  public final TextView tvTip;

  private ActivityTranlatedeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivQrcodeScale, @NonNull TextView tvContent,
      @NonNull TextView tvContnetNew, @NonNull TextView tvNewContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivQrcode = ivQrcode;
    this.ivQrcodeScale = ivQrcodeScale;
    this.tvContent = tvContent;
    this.tvContnetNew = tvContnetNew;
    this.tvNewContent = tvNewContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranlatedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranlatedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. addView below attaches the root, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tranlatedevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranlatedeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_scale;
      ImageView ivQrcodeScale = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeScale == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: a layout that has tv_content but lacks both tv_contnet_new and tv_new_content
      // breaks here. The message then names tv_contnet_new, and tv_new_content is never checked.
      id = R.id.tv_contnet_new;
      TextView tvContnetNew = ViewBindings.findChildViewById(rootView, id);
      if (tvContnetNew == null) {
        break missingId;
      }

      id = R.id.tv_new_content;
      TextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed. The cast requires the bound view itself to be
      // a ConstraintLayout.
      return new ActivityTranlatedeviceBinding((ConstraintLayout) rootView, btnConfirm, clContent,
          ivQrcode, ivQrcodeScale, tvContent, tvContnetNew, tvNewContent, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
