/*
 * Wraps R.layout.layout_footer, whose root is an AdHomeFooterView and whose one exposed view is
 * that root. bind does no child lookups and only checks and casts the view it is given.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ad.AdHomeFooterView;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final AdHomeFooterView rootView;

  @NonNull
  public final AdHomeFooterView homeExpressContainer;

  private LayoutFooterBinding(@NonNull AdHomeFooterView rootView,
      @NonNull AdHomeFooterView homeExpressContainer) {
    this.rootView = rootView;
    this.homeExpressContainer = homeExpressContainer;
  }

  @Override
  @NonNull
  public AdHomeFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as homeExpressContainer. A root of any other class throws
    // ClassCastException here.
    AdHomeFooterView homeExpressContainer = (AdHomeFooterView) rootView;

    return new LayoutFooterBinding((AdHomeFooterView) rootView, homeExpressContainer);
  }
}
