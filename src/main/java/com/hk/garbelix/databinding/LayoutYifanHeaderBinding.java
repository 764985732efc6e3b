/*
 * Binds a layout whose root is a YifanHomeBanner, exposed both through getRoot and as
 * yifanExpressContainer. No children are looked up, so bind can fail only for a null or wrongly
 * typed root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.yifan.YifanHomeBanner;

@SuppressWarnings("unused")
public final class LayoutYifanHeaderBinding implements ViewBinding {
  @NonNull
  private final YifanHomeBanner rootView;

  @NonNull
  public final YifanHomeBanner yifanExpressContainer;

  private LayoutYifanHeaderBinding(@NonNull YifanHomeBanner rootView,
      @NonNull YifanHomeBanner yifanExpressContainer) {
    this.rootView = rootView;
    this.yifanExpressContainer = yifanExpressContainer;
  }

  @Override
  @NonNull
  public YifanHomeBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView does so afterwards when asked, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.layout_yifan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // yifanExpressContainer is the root itself. A root that is not a YifanHomeBanner fails with
    // ClassCastException.
    YifanHomeBanner yifanExpressContainer = (YifanHomeBanner) rootView;

    return new LayoutYifanHeaderBinding((YifanHomeBanner) rootView, yifanExpressContainer);
  }
}
