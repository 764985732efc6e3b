/*
 * Wraps the root view of the item_preset_center layout, which has no child views to expose.
 * inflate creates the layout from its resource and passes the result to bind, which only checks
 * for null and stores the root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class ItemPresetCenterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPresetCenterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; it is added afterwards, and
    // attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_preset_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetCenterBinding bind(@NonNull View rootView) {
    // A null view is rejected at once with an exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPresetCenterBinding(rootView);
  }
}
