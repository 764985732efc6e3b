/*
 * Binds the layout_nodevice_1 layout, a LinearLayout root holding a nested LinearLayout and a text
 * view. inflate inflates without attaching and passes the root to bind, which requires both
 * children and throws naming the first missing id.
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

public final class LayoutNodevice1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContent is a distinct child LinearLayout found by id ll_content, not the root itself.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvNext;

  private LayoutNodevice1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNodevice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNodevice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout parameters; addView below attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_nodevice_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNodevice1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If ll_content is absent, the break happens before tv_next is looked up, so only ll_content
    // is reported.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new LayoutNodevice1Binding((LinearLayout) rootView, llContent, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
