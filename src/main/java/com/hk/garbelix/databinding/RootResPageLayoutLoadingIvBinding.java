/*
 * Binds the views of the loading-page layout. inflate builds the view tree from
 * R.layout.root_res_page_layout_loading_iv and hands its root to bind, which looks up the image
 * and text children by ID and stores them in final fields. Callers reach those views directly
 * through the fields, and getRoot returns the ConstraintLayout at the top of the tree.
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

public final class RootResPageLayoutLoadingIvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvPageLoadingBlink;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * present.
   */
  private RootResPageLayoutLoadingIvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull TextView tvPageLoadingBlink) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvPageLoadingBlink = tvPageLoadingBlink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootResPageLayoutLoadingIvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root's layout attributes, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootResPageLayoutLoadingIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent's type,
    // while the explicit addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.root_res_page_layout_loading_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootResPageLayoutLoadingIvBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_page_loading_blink;
      TextView tvPageLoadingBlink = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLoadingBlink == null) {
        break missingId;
      }

      return new RootResPageLayoutLoadingIvBinding((ConstraintLayout) rootView, ivLoading,
          tvPageLoadingBlink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
