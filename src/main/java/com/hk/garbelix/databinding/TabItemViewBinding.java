/*
 * Wraps the tab_item_view layout, whose root is itself a TextView, and exposes that one view both
 * as the binding root and as tvCustomView. Callers either inflate the layout, which hands the new
 * tree to bind, or bind an existing view. bind does no id lookup, so the view passed in must be a
 * TextView.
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

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCustomView;

  private TabItemViewBinding(@NonNull TextView rootView, @NonNull TextView tvCustomView) {
    this.rootView = rootView;
    this.tvCustomView = tvCustomView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout parameters; attaching
    // happens in the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root, because the layout has no child views to look up.
    TextView tvCustomView = (TextView) rootView;

    return new TabItemViewBinding((TextView) rootView, tvCustomView);
  }
}
