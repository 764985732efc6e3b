/*
 * Binds a layout whose root is a YifanFooterView, exposed both through getRoot and as
 * yifanHomeExpressContainer. There are no child lookups, so bind fails only for a null or wrongly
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
import com.hk.garbelix.widget.yifan.YifanFooterView;

@SuppressWarnings("unused")
public final class LayoutYifanFooterBinding implements ViewBinding {
  @NonNull
  private final YifanFooterView rootView;

  @NonNull
  public final YifanFooterView yifanHomeExpressContainer;

  private LayoutYifanFooterBinding(@NonNull YifanFooterView rootView,
      @NonNull YifanFooterView yifanHomeExpressContainer) {
    this.rootView = rootView;
    this.yifanHomeExpressContainer = yifanHomeExpressContainer;
  }

  @Override
  @NonNull
  public YifanFooterView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is skipped during inflation and done by addView afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_yifan_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanFooterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are one object. A root of any type other than YifanFooterView throws
    // ClassCastException here.
    YifanFooterView yifanHomeExpressContainer = (YifanFooterView) rootView;

    return new LayoutYifanFooterBinding((YifanFooterView) rootView, yifanHomeExpressContainer);
  }
}
