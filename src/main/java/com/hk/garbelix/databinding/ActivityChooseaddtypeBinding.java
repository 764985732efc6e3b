/*
 * Holds typed references to ten child views of the activity_chooseaddtype layout under a
 * ConstraintLayout root: three ImageViews, three RelativeLayouts and four TextViews. The two
 * inflate overloads share one path, creating the tree and handing it to bind, which checks each
 * child by id before calling the private constructor. Because that constructor is reached only
 * after all lookups succeed, every field of a returned instance is non-null and stays fixed, and
 * getRoot returns the root bind was given.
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

public final class ActivityChooseaddtypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final RelativeLayout reAp;

  @NonNull
  public final RelativeLayout reNet;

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
   * Only bind calls this constructor, passing the views in the same order as the parameters;
   * adding a field means updating the constructor, this call and the lookups together.
   */
  private ActivityChooseaddtypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAp,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNet, @NonNull RelativeLayout reAp,
      @NonNull RelativeLayout reNet, @NonNull RelativeLayout reScan, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleAp, @NonNull TextView tvTitleSub, @NonNull TextView tvTitleSubAp) {
    this.rootView = rootView;
    this.ivAp = ivAp;
    this.ivIcon = ivIcon;
    this.ivNet = ivNet;
    this.reAp = reAp;
    this.reNet = reNet;
    this.reScan = reScan;
    this.tvTitle = tvTitle;
    this.tvTitleAp = tvTitleAp;
    this.tvTitleSub = tvTitleSub;
    this.tvTitleSubAp = tvTitleSubAp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseaddtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseaddtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only provides layout params; attachToParent true then
    // adds the root through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_chooseaddtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseaddtypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Each lookup sets id before searching, so when the block breaks, id is the one that failed;
    // for example, if re_net is absent, iv_ap, iv_icon, iv_net and re_ap are found, the break
    // happens at re_net, and re_scan and the four TextViews are never checked.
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

      id = R.id.iv_net;
      ImageView ivNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.re_ap;
      RelativeLayout reAp = ViewBindings.findChildViewById(rootView, id);
      if (reAp == null) {
        break missingId;
      }

      id = R.id.re_net;
      RelativeLayout reNet = ViewBindings.findChildViewById(rootView, id);
      if (reNet == null) {
        break missingId;
      }

      id = R.id.re_scan;
      RelativeLayout reScan = ViewBindings.findChildViewById(rootView, id);
      if (reScan == null) {
        break missingId;
      }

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

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new ActivityChooseaddtypeBinding((ConstraintLayout) rootView, ivAp, ivIcon, ivNet,
          reAp, reNet, reScan, tvTitle, tvTitleAp, tvTitleSub, tvTitleSubAp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
