/*
 * Wraps the activity_splash layout, whose root is a FrameLayout, without looking up any child
 * views, so bind cannot fail because of a missing ID.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by a child lookup: bind assigns the root itself here, so flSplash and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flSplash;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSplash) {
    this.rootView = rootView;
    this.flSplash = flSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Explicit guard, since no findChildViewById call is made here to report a null root. A root
    // that is not a FrameLayout still fails on the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, frameLayout);
  }
}
