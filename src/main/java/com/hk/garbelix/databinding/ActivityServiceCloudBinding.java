/*
 * Binds the activity_service_cloud layout, which has no child ids to check. bind only null-checks
 * the view and casts it to a ConstraintLayout, so the binding is just a typed handle on the root.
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

import java.util.Objects;

public final class ActivityServiceCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityServiceCloudBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCloudBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null guard; a null view fails here with a message
    // naming rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that isn't a ConstraintLayout throws ClassCastException here.
    return new ActivityServiceCloudBinding((ConstraintLayout) rootView);
  }
}
