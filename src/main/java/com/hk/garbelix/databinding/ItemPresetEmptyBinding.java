/*
 * Wraps the root view of the item_preset_empty layout and exposes that same root a second time as
 * viewTest. inflate creates the layout from its resource and passes the result to bind, which
 * checks for null and stores the root in both fields.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class ItemPresetEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewTest;

  private ItemPresetEmptyBinding(@NonNull View rootView, @NonNull View viewTest) {
    this.rootView = rootView;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresetEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresetEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.item_preset_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresetEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewTest is the root itself, not a child, so anything done to viewTest is done to the whole
    // row.
    View viewTest = rootView;

    return new ItemPresetEmptyBinding((View) rootView, viewTest);
  }
}
