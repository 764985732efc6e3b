/*
 * Holds the banner row layout, whose LinearLayout root contains a single XBanner. inflate builds
 * R.layout.adapter_banner_view, and bind finds the banner by id or throws NullPointerException
 * naming the missing resource.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.stx.xhb.androidx.XBanner;

public final class AdapterBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBanner xbBanner;

  private AdapterBannerViewBinding(@NonNull LinearLayout rootView, @NonNull XBanner xbBanner) {
    this.rootView = rootView;
    this.xbBanner = xbBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself, with parent only
    // supplying layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always reports xb_banner.
    missingId: {
      id = R.id.xb_banner;
      XBanner xbBanner = ViewBindings.findChildViewById(rootView, id);
      if (xbBanner == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterBannerViewBinding((LinearLayout) rootView, xbBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
