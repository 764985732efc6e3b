/*
 * Binds a single-row layout whose root view is itself a TextView, exposed both as the root and as
 * wifiName. There are no child lookups, so binding cannot fail for a missing id, only for a null
 * or wrongly typed root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

@SuppressWarnings("unused")
public final class LayoutWifilistItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView wifiName;

  private LayoutWifilistItemBinding(@NonNull TextView rootView, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifilistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifilistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView follows only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wifilist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifilistItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // wifiName and the root are the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView wifiName = (TextView) rootView;

    return new LayoutWifilistItemBinding((TextView) rootView, wifiName);
  }
}
