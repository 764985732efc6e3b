/*
 * Holds typed references to fourteen child views of the activity_batter_model layout under a
 * ConstraintLayout root, among them the app's own ConfigItemLayout and ProgressImageView types.
 * Inflation and binding follow one path: each inflate overload builds the tree and passes it to
 * bind, which resolves the children one by one and only then calls the private constructor. Since
 * bind either returns a complete instance or throws, every public field is set and non-null for
 * the life of the object, and callers may read them without checks.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

public final class ActivityBatterModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbContentLong;

  @NonNull
  public final ImageView cbContentLower;

  @NonNull
  public final ImageView cbContentLowerS;

  /**
   * Declared as ConfigItemLayout, so the view found under id cil_auto must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConfigItemLayout cilAuto;

  @NonNull
  public final ImageView ivBatterContinu;

  @NonNull
  public final ImageView ivContentLong;

  @NonNull
  public final ImageView ivContentLower;

  @NonNull
  public final ImageView ivContentLowerS;

  /**
   * Likewise, the view under piv_batter must be a ProgressImageView for bind to succeed.
   */
  @NonNull
  public final ProgressImageView pivBatter;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final RelativeLayout reLong;

  @NonNull
  public final RelativeLayout reLoweer;

  @NonNull
  public final RelativeLayout reSuperLower;

  @NonNull
  public final TextView tvBatterLevel;

  /**
   * Receives views already checked for null by bind, its only caller; the argument order must
   * match the order in which bind passes them.
   */
  private ActivityBatterModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbContentLong, @NonNull ImageView cbContentLower,
      @NonNull ImageView cbContentLowerS, @NonNull ConfigItemLayout cilAuto,
      @NonNull ImageView ivBatterContinu, @NonNull ImageView ivContentLong,
      @NonNull ImageView ivContentLower, @NonNull ImageView ivContentLowerS,
      @NonNull ProgressImageView pivBatter, @NonNull RelativeLayout reContent,
      @NonNull RelativeLayout reLong, @NonNull RelativeLayout reLoweer,
      @NonNull RelativeLayout reSuperLower, @NonNull TextView tvBatterLevel) {
    this.rootView = rootView;
    this.cbContentLong = cbContentLong;
    this.cbContentLower = cbContentLower;
    this.cbContentLowerS = cbContentLowerS;
    this.cilAuto = cilAuto;
    this.ivBatterContinu = ivBatterContinu;
    this.ivContentLong = ivContentLong;
    this.ivContentLower = ivContentLower;
    this.ivContentLowerS = ivContentLowerS;
    this.pivBatter = pivBatter;
    this.reContent = reContent;
    this.reLong = reLong;
    this.reLoweer = reLoweer;
    this.reSuperLower = reSuperLower;
    this.tvBatterLevel = tvBatterLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatterModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to generate params for,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent only lends its layout params; the
    // view joins the parent through addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batter_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatterModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The lookups run in the order of the fields and stop at the first null, so at most one
    // missing view is named even if several are absent; for example, with cil_auto and re_long
    // both missing, the block breaks at cil_auto and re_long is never looked up.
    missingId: {
      id = R.id.cb_content_long;
      ImageView cbContentLong = ViewBindings.findChildViewById(rootView, id);
      if (cbContentLong == null) {
        break missingId;
      }

      id = R.id.cb_content_lower;
      ImageView cbContentLower = ViewBindings.findChildViewById(rootView, id);
      if (cbContentLower == null) {
        break missingId;
      }

      id = R.id.cb_content_lower_s;
      ImageView cbContentLowerS = ViewBindings.findChildViewById(rootView, id);
      if (cbContentLowerS == null) {
        break missingId;
      }

      id = R.id.cil_auto;
      ConfigItemLayout cilAuto = ViewBindings.findChildViewById(rootView, id);
      if (cilAuto == null) {
        break missingId;
      }

      id = R.id.iv_batter_continu;
      ImageView ivBatterContinu = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterContinu == null) {
        break missingId;
      }

      id = R.id.iv_content_long;
      ImageView ivContentLong = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLong == null) {
        break missingId;
      }

      id = R.id.iv_content_lower;
      ImageView ivContentLower = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLower == null) {
        break missingId;
      }

      id = R.id.iv_content_lower_s;
      ImageView ivContentLowerS = ViewBindings.findChildViewById(rootView, id);
      if (ivContentLowerS == null) {
        break missingId;
      }

      id = R.id.piv_batter;
      ProgressImageView pivBatter = ViewBindings.findChildViewById(rootView, id);
      if (pivBatter == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.re_long;
      RelativeLayout reLong = ViewBindings.findChildViewById(rootView, id);
      if (reLong == null) {
        break missingId;
      }

      id = R.id.re_loweer;
      RelativeLayout reLoweer = ViewBindings.findChildViewById(rootView, id);
      if (reLoweer == null) {
        break missingId;
      }

      id = R.id.re_super_lower;
      RelativeLayout reSuperLower = ViewBindings.findChildViewById(rootView, id);
      if (reSuperLower == null) {
        break missingId;
      }

      id = R.id.tv_batter_level;
      TextView tvBatterLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterLevel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
      // unless the root view is a ConstraintLayout.
      return new ActivityBatterModelBinding((ConstraintLayout) rootView, cbContentLong,
          cbContentLower, cbContentLowerS, cilAuto, ivBatterContinu, ivContentLong, ivContentLower,
          ivContentLowerS, pivBatter, reContent, reLong, reLoweer, reSuperLower, tvBatterLevel);
    }
    // Turns the int id into its full resource name, so the message names the layout id instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
