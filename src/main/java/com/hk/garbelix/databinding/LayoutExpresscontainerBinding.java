/*
 * Wraps R.layout.layout_expresscontainer, whose root is a FrameLayout and whose only exposed view
 * is that root. Nothing is looked up by ID, so bind can fail only on a null root or a root of
 * another class.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class LayoutExpresscontainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout expressContainer;

  private LayoutExpresscontainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout expressContainer) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpresscontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpresscontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_expresscontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpresscontainerBinding bind(@NonNull View rootView) {
    // Explicit null check, so a null root fails with the message "rootView" instead of a failure
    // deeper in the method.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // expressContainer is the root itself, so it and getRoot return the same object.
    FrameLayout expressContainer = (FrameLayout) rootView;

    return new LayoutExpresscontainerBinding((FrameLayout) rootView, expressContainer);
  }
}
