/*
 * Binds the view_controlller layout, a RelativeLayout holding four CustomImageView children found
 * under iv_bottom, iv_left, iv_right and iv_top. inflate builds the tree and passes its root to
 * bind. bind looks up the four children in that order and throws a NullPointerException naming the
 * first one missing. reContent is the root RelativeLayout itself, so it and getRoot() refer to the
 * same object.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomImageView;

public final class ViewControlllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CustomImageView; a view of another class under this id makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final CustomImageView ivBottom;

  @NonNull
  public final CustomImageView ivLeft;

  @NonNull
  public final CustomImageView ivRight;

  @NonNull
  public final CustomImageView ivTop;

  /**
   * Same object as rootView, set in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout reContent;

  private ViewControlllerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivBottom, @NonNull CustomImageView ivLeft,
      @NonNull CustomImageView ivRight, @NonNull CustomImageView ivTop,
      @NonNull RelativeLayout reContent) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.reContent = reContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControlllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is false in the inflater call; the root is added with addView only when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewControlllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_controlller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControlllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // On a break, id holds the last id tried; e.g. with iv_bottom and iv_left present but iv_right
    // missing, iv_top is never searched and iv_right is reported.
    missingId: {
      id = R.id.iv_bottom;
      CustomImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_left;
      CustomImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      CustomImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      CustomImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so it cannot trigger the error path.
      RelativeLayout reContent = (RelativeLayout) rootView;

      return new ViewControlllerBinding((RelativeLayout) rootView, ivBottom, ivLeft, ivRight, ivTop,
          reContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
