/*
 * Binds the adapter_month_day layout, a RelativeLayout root holding a day text view and a plain
 * view kept as viewHasData. bind finds the two children, reuses the root as reContent, and builds
 * the binding, or throws naming the first child it could not find. The inflate overloads end in
 * bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterMonthDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so this field and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewHasData;

  private AdapterMonthDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reContent, @NonNull TextView tvDay, @NonNull View viewHasData) {
    this.rootView = rootView;
    this.reContent = reContent;
    this.tvDay = tvDay;
    this.viewHasData = viewHasData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMonthDayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root; this step sets no id and cannot break out.
      RelativeLayout reContent = (RelativeLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_has_data;
      // Typed as a plain View, so any view class with this id is accepted.
      View viewHasData = ViewBindings.findChildViewById(rootView, id);
      if (viewHasData == null) {
        break missingId;
      }

      return new AdapterMonthDayBinding((RelativeLayout) rootView, reContent, tvDay, viewHasData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
