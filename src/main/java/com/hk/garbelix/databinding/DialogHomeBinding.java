/*
 * Holds typed references to the seven named children of the dialog_home layout, whose root is a
 * ConstraintLayout. Inflating goes through bind, which checks each id in a fixed order. It returns
 * a holder only when all seven exist; otherwise it reports the first absent id by its resource
 * name. The public fields are final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llContentBg;

  /**
   * An ImageView, found under the rl_head_bg id.
   */
  @NonNull
  public final ImageView rlHeadBg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGunKonws;

  @NonNull
  public final TextView tvTitle;

  private DialogHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClear,
      @NonNull LinearLayout llContentBg, @NonNull ImageView rlHeadBg,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvContent, @NonNull TextView tvGunKonws,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.llContentBg = llContentBg;
    this.rlHeadBg = rlHeadBg;
    this.rlTop = rlTop;
    this.tvContent = tvContent;
    this.tvGunKonws = tvGunKonws;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. When attachToParent is true, the
    // root is added explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are tried in this order, so if both rl_top and tv_title are missing, the message names
    // rl_top only.
    missingId: {
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_content_bg;
      LinearLayout llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      id = R.id.rl_head_bg;
      ImageView rlHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadBg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gun_konws;
      TextView tvGunKonws = ViewBindings.findChildViewById(rootView, id);
      if (tvGunKonws == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another type throws
      // ClassCastException here.
      return new DialogHomeBinding((ConstraintLayout) rootView, ivClear, llContentBg, rlHeadBg,
          rlTop, tvContent, tvGunKonws, tvTitle);
    }
    // getResourceName gives the full name, for example com.hk.garbelix:id/tv_title, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
