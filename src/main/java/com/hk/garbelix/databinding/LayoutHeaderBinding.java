/*
 * Binds the layout_header layout, whose root view is itself a NewAdBannerView, so getRoot and
 * expressContainer return the same object. inflate inflates without attaching, optionally adds the
 * root to the parent, and hands it to bind, which performs no child lookups and only null-checks
 * and casts.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ad.NewAdBannerView;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final NewAdBannerView rootView;

  @NonNull
  public final NewAdBannerView expressContainer;

  private LayoutHeaderBinding(@NonNull NewAdBannerView rootView,
      @NonNull NewAdBannerView expressContainer) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
  }

  @Override
  @NonNull
  public NewAdBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, a null view is the only case checked here; a root of another
    // type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NewAdBannerView expressContainer = (NewAdBannerView) rootView;

    return new LayoutHeaderBinding((NewAdBannerView) rootView, expressContainer);
  }
}
