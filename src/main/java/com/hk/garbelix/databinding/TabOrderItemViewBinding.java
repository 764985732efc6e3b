/*
 * Wraps the tab_order_item_view layout, a single TextView that serves both as the binding root and
 * as tvCustomView. inflate builds the view and passes it to bind. bind checks for null and casts,
 * so handing it any view that is not a TextView ends in a ClassCastException.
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

public final class TabOrderItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCustomView;

  private TabOrderItemViewBinding(@NonNull TextView rootView, @NonNull TextView tvCustomView) {
    this.rootView = rootView;
    this.tvCustomView = tvCustomView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the new root in both cases; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabOrderItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvCustomView and rootView hold the same reference; there is no child id to search for.
    TextView tvCustomView = (TextView) rootView;

    return new TabOrderItemViewBinding((TextView) rootView, tvCustomView);
  }
}
