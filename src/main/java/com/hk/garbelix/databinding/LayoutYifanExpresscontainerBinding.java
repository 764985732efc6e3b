/*
 * Binds a layout whose root is a FrameLayout that also serves as expressContainer. inflate expands
 * the resource and optionally attaches it, and bind wraps the root with no child lookups, so only
 * a null or wrongly typed root can make it fail.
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

@SuppressWarnings("unused")
public final class LayoutYifanExpresscontainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout expressContainer;

  private LayoutYifanExpresscontainerBinding(@NonNull FrameLayout rootView,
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
  public static LayoutYifanExpresscontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanExpresscontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView follows only when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_yifan_expresscontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanExpresscontainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // expressContainer is the root itself, not a child, so getRoot and expressContainer return the
    // same FrameLayout. Another root type throws ClassCastException.
    FrameLayout expressContainer = (FrameLayout) rootView;

    return new LayoutYifanExpresscontainerBinding((FrameLayout) rootView, expressContainer);
  }
}
