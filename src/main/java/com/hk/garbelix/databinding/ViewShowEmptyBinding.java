/*
 * Binds the view_show_empty layout, whose root is itself the NoScrollViewPager exposed as
 * vpContentNoDevice, so no child lookup is needed. inflate creates that root and hands it to bind,
 * which only checks it for null and casts it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NoScrollViewPager;

public final class ViewShowEmptyBinding implements ViewBinding {
  @NonNull
  private final NoScrollViewPager rootView;

  @NonNull
  public final NoScrollViewPager vpContentNoDevice;

  private ViewShowEmptyBinding(@NonNull NoScrollViewPager rootView,
      @NonNull NoScrollViewPager vpContentNoDevice) {
    this.rootView = rootView;
    this.vpContentNoDevice = vpContentNoDevice;
  }

  @Override
  @NonNull
  public NoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_show_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShowEmptyBinding bind(@NonNull View rootView) {
    // This check is explicit because the @NonNull annotation is not enforced at run time; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the pager itself, so both fields reference the same object, and a root of any
    // other class throws ClassCastException here.
    NoScrollViewPager vpContentNoDevice = (NoScrollViewPager) rootView;

    return new ViewShowEmptyBinding((NoScrollViewPager) rootView, vpContentNoDevice);
  }
}
