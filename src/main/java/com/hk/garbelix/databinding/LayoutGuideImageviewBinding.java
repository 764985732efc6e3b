/*
 * Wraps R.layout.layout_guide_imageview, whose root is a single ImageView exposed both as getRoot
 * and as guide. bind performs no child lookups.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class LayoutGuideImageviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView guide;

  private LayoutGuideImageviewBinding(@NonNull ImageView rootView, @NonNull ImageView guide) {
    this.rootView = rootView;
    this.guide = guide;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideImageviewBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // guide and rootView end up as the same ImageView. A root of any other class throws
    // ClassCastException here.
    ImageView guide = (ImageView) rootView;

    return new LayoutGuideImageviewBinding((ImageView) rootView, guide);
  }
}
