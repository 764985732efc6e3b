/*
 * Binds the layout_second_view resource: its RelativeLayout root plus two TextViews found by ID,
 * tv_zoom_in_n and tv_zoom_out_n. The inflate overloads inflate the resource and delegate to bind,
 * which throws rather than return a binding with a missing view.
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

public final class LayoutSecondViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvZoomInN;

  @NonNull
  public final TextView tvZoomOutN;

  private LayoutSecondViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvZoomInN,
      @NonNull TextView tvZoomOutN) {
    this.rootView = rootView;
    this.tvZoomInN = tvZoomInN;
    this.tvZoomOutN = tvZoomOutN;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; a true attachToParent with a
    // null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.layout_second_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondViewBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds that view's ID, which the error message below reports by
    // resource name.
    missingId: {
      id = R.id.tv_zoom_in_n;
      TextView tvZoomInN = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomInN == null) {
        break missingId;
      }

      id = R.id.tv_zoom_out_n;
      TextView tvZoomOutN = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomOutN == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutSecondViewBinding((RelativeLayout) rootView, tvZoomInN, tvZoomOutN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
