/*
 * Binds the layout_titlebar_black resource: a RelativeLayout root with three ImageViews, one
 * LinearLayout and two TextViews looked up by ID. inflate inflates the resource and forwards its
 * root to bind, which builds the binding only after every lookup succeeds and otherwise throws
 * NullPointerException naming the first ID it failed to find.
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

public final class LayoutTitlebarBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icoBackNew;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final ImageView rightIcoNew;

  @NonNull
  public final ImageView rightIcoSet;

  /**
   * Uses the same ID, sub_title_view, as a field of LayoutTitlebarBinding, but each binding looks
   * the ID up only under its own root.
   */
  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView tvTitleVideo;

  /**
   * Private; bind is the only caller and has already checked every argument.
   */
  private LayoutTitlebarBlackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icoBackNew, @NonNull LinearLayout llCenter,
      @NonNull ImageView rightIcoNew, @NonNull ImageView rightIcoSet,
      @NonNull TextView subTitleView, @NonNull TextView tvTitleVideo) {
    this.rootView = rootView;
    this.icoBackNew = icoBackNew;
    this.llCenter = llCenter;
    this.rightIcoNew = rightIcoNew;
    this.rightIcoSet = rightIcoSet;
    this.subTitleView = subTitleView;
    this.tvTitleVideo = tvTitleVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's root, not the parent, for bind to read.
    View root = inflater.inflate(R.layout.layout_titlebar_black, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBlackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; id is set before each one so the break carries the missing ID to
    // the throw below.
    missingId: {
      id = R.id.ico_back_new;
      ImageView icoBackNew = ViewBindings.findChildViewById(rootView, id);
      if (icoBackNew == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.right_ico_new;
      ImageView rightIcoNew = ViewBindings.findChildViewById(rootView, id);
      if (rightIcoNew == null) {
        break missingId;
      }

      id = R.id.right_ico_set;
      ImageView rightIcoSet = ViewBindings.findChildViewById(rootView, id);
      if (rightIcoSet == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.tv_title_video;
      TextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutTitlebarBlackBinding((RelativeLayout) rootView, icoBackNew, llCenter,
          rightIcoNew, rightIcoSet, subTitleView, tvTitleVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
