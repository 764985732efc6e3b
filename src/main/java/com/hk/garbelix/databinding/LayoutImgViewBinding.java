/*
 * Binds the layout_img_view layout, whose root is a single CustomAngleImageView, so getRoot and
 * ivContent return the same object. inflate inflates without attaching, optionally adds the root
 * to the parent, and hands it to bind, which has no children to find and only null-checks the view
 * and casts it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class LayoutImgViewBinding implements ViewBinding {
  @NonNull
  private final CustomAngleImageView rootView;

  @NonNull
  public final CustomAngleImageView ivContent;

  private LayoutImgViewBinding(@NonNull CustomAngleImageView rootView,
      @NonNull CustomAngleImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public CustomAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the image view itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgViewBinding bind(@NonNull View rootView) {
    // A null view is the only case checked here; a root that is not a CustomAngleImageView fails
    // at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomAngleImageView ivContent = (CustomAngleImageView) rootView;

    return new LayoutImgViewBinding((CustomAngleImageView) rootView, ivContent);
  }
}
