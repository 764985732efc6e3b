/*
 * Gives a QR-code screen typed access to its nine child views, from the confirm button through the
 * QR images to the two title texts. Both inflate overloads lead into bind. bind checks the
 * children in constructor-argument order and stops at the first absent one, so a binding object
 * exists only when all nine were found. The one-argument inflate creates a detached root, which
 * the caller must add to a hierarchy itself.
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

public final class BinddevShowQrcodeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its input to ConstraintLayout, so the inflated layout's root
   * must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivGuidePic;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcodeScale;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvRefreshTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTop;

  private BinddevShowQrcodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivGuidePic, @NonNull ImageView ivQrcode, @NonNull ImageView ivQrcodeScale,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvRefreshTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivGuidePic = ivGuidePic;
    this.ivQrcode = ivQrcode;
    this.ivQrcodeScale = ivQrcodeScale;
    this.tvNeedHelp = tvNeedHelp;
    this.tvRefreshTips = tvRefreshTips;
    this.tvTitle = tvTitle;
    this.tvTitleTop = tvTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinddevShowQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinddevShowQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The explicit addView below runs only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.binddev_show_qrcode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinddevShowQrcodeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The lookups follow the constructor's argument order. If a layout lacks several of these
      // views, the error names whichever comes first here, e.g. btn_confirm ahead of tv_title.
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

      id = R.id.iv_guide_pic;
      ImageView ivGuidePic = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePic == null) {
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

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tips;
      TextView tvRefreshTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_top;
      TextView tvTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTop == null) {
        break missingId;
      }

      return new BinddevShowQrcodeFragmentBinding((ConstraintLayout) rootView, btnConfirm, clContent,
          ivGuidePic, ivQrcode, ivQrcodeScale, tvNeedHelp, tvRefreshTips, tvTitle, tvTitleTop);
    }
    // getResourceName turns the numeric ID into its package:id/name form. If only the last lookup
    // fails, the message ends in com.hk.garbelix:id/tv_title_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
