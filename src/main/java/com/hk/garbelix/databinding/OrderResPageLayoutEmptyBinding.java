/*
 * Gives typed access to the views of the order_res_page_layout_empty resource: an ImageView and a
 * TextView inside a ConstraintLayout root. The inflate overloads build the tree and pass its root
 * to bind. bind finds the two children by ID and constructs the holder, and it also accepts a tree
 * inflated elsewhere. Fields are final and set only by the private constructor.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class OrderResPageLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyData;

  @NonNull
  public final ImageView ivPageEmpty;

  @NonNull
  public final TextView tvPageEmpty;

  private OrderResPageLayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyData, @NonNull ImageView ivPageEmpty,
      @NonNull TextView tvPageEmpty) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.ivPageEmpty = ivPageEmpty;
    this.tvPageEmpty = tvPageEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderResPageLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderResPageLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_res_page_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderResPageLayoutEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // emptyData needs no lookup because it is the root itself, so it can never be reported as
      // missing.
      ConstraintLayout emptyData = (ConstraintLayout) rootView;

      // iv_page_empty is checked first, so when both children are absent the error names it.
      id = R.id.iv_page_empty;
      ImageView ivPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivPageEmpty == null) {
        break missingId;
      }

      id = R.id.tv_page_empty;
      TextView tvPageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPageEmpty == null) {
        break missingId;
      }

      return new OrderResPageLayoutEmptyBinding((ConstraintLayout) rootView, emptyData, ivPageEmpty,
          tvPageEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
