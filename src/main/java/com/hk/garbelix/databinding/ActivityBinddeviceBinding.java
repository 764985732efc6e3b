/*
 * Holds the FrameLayout root of the activity_binddevice layout and its one FrameLayout child with
 * id rLayout_binding_container. The inflate overloads build the tree and pass it to bind, which
 * checks for that child and constructs the binding; getRoot returns the root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityBinddeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rLayoutBindingContainer;

  private ActivityBinddeviceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rLayoutBindingContainer) {
    this.rootView = rootView;
    this.rLayoutBindingContainer = rLayoutBindingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_binddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinddeviceBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block; a null result throws directly,
    // naming rLayout_binding_container.
    FrameLayout rLayoutBindingContainer = ViewBindings.findChildViewById(rootView,
        R.id.rLayout_binding_container);
    if (rLayoutBindingContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rLayout_binding_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the root is a FrameLayout.
    return new ActivityBinddeviceBinding((FrameLayout) rootView, rLayoutBindingContainer);
  }
}
