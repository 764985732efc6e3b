/*
 * Binds the activity_commonproble layout, whose root view is itself the WebView that the binding
 * exposes.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class ActivityCommonprobleBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvContent;

  private ActivityCommonprobleBinding(@NonNull WebView rootView, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonprobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonprobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commonproble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonprobleBinding bind(@NonNull View rootView) {
    // This layout has no child lookups, so a null check on the root is the only validation; a null
    // root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // wvContent and rootView end up as the same WebView instance, so getRoot() and wvContent can
    // be used interchangeably; a root of any other type throws ClassCastException here.
    WebView wvContent = (WebView) rootView;

    return new ActivityCommonprobleBinding((WebView) rootView, wvContent);
  }
}
