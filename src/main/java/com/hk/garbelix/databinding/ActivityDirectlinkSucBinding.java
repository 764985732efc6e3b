/*
 * Wraps a layout whose only bound view is its root FrameLayout, exposing that root both through
 * getRoot and as flContent. bind performs no id lookups; it only checks for null and casts.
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

public final class ActivityDirectlinkSucBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityDirectlinkSucBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectlinkSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectlinkSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_directlink_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectlinkSucBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly by throwing NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContent is the root itself, so it and rootView refer to the same FrameLayout, and the cast
    // requires the root to be one.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityDirectlinkSucBinding((FrameLayout) rootView, flContent);
  }
}
