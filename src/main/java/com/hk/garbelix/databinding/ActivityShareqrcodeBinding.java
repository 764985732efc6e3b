/*
 * Binds the activity_shareqrcode layout to typed references. inflate builds the view tree and
 * hands its root to bind, which looks up six required child views by ID and wraps them, with the
 * root, in one instance whose fields never change. bind throws a NullPointerException naming the
 * first ID it cannot find, so removing or renaming one of these IDs in the layout fails at bind
 * time rather than on first use. getRoot returns the root ConstraintLayout for the caller to show
 * or attach.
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

public final class ActivityShareqrcodeBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever view it receives to ConstraintLayout, so binding a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivQrcodeScale;

  @NonNull
  public final TextView tvNewContent;

  @NonNull
  public final TextView tvTip;

  private ActivityShareqrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivQrcodeScale,
      @NonNull TextView tvNewContent, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.ivQrcode = ivQrcode;
    this.ivQrcodeScale = ivQrcodeScale;
    this.tvNewContent = tvNewContent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareqrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params suited to that parent;
   * addView then does the attaching. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityShareqrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shareqrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareqrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // view that was missing. The lookups run in field order.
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

      return new ActivityShareqrcodeBinding((ConstraintLayout) rootView, btnConfirm, clContent,
          ivQrcode, ivQrcodeScale, tvNewContent, tvTip);
    }
    // Example: if btn_confirm and cl_content are found but iv_qrcode is not, id is R.id.iv_qrcode
    // here, and the message ends with its resource name, id/iv_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
