/*
 * Binds the layout_nodevice_2 layout, a LinearLayout root with child ll_content and text view
 * tv_next_new. Its inflate methods inflate without attaching and hand the root to bind, which
 * checks both ids and throws on the first one missing.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class LayoutNodevice2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Differs from the nodevice_1 binding only in this text view, found under tv_next_new instead of
   * tv_next, and in the layout inflated.
   */
  @NonNull
  public final TextView tvNextNew;

  private LayoutNodevice2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvNextNew) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvNextNew = tvNextNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNodevice2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets parent supply layout parameters only; addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nodevice_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodevice2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_next_new;
      TextView tvNextNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNew == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException for any other root
      // type even when both children exist.
      return new LayoutNodevice2Binding((LinearLayout) rootView, llContent, tvNextNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
