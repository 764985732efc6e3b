/*
 * Binds the actitvity_cloud_service layout, which exposes only its ConstraintLayout root. inflate
 * creates the view tree and bind wraps the root. There are no child views to look up, so bind can
 * fail only on a null or wrongly typed root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class ActitvityCloudServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActitvityCloudServiceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActitvityCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActitvityCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actitvity_cloud_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActitvityCloudServiceBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView, and casting null succeeds, so this explicit check is what
    // stops a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActitvityCloudServiceBinding((ConstraintLayout) rootView);
  }
}
