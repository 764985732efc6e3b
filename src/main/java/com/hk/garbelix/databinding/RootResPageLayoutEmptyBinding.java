/*
 * Binds the root_res_page_layout_empty layout, a ConstraintLayout with an image and a text view,
 * both required. inflate builds the tree and delegates to bind, which fails fast with the name of
 * the first missing child.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class RootResPageLayoutEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivPageEmpty;

  public final TextView tvPageEmpty;

  private RootResPageLayoutEmptyBinding(ConstraintLayout rootView, ImageView ivPageEmpty,
      TextView tvPageEmpty) {
    this.rootView = rootView;
    this.ivPageEmpty = ivPageEmpty;
    this.tvPageEmpty = tvPageEmpty;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RootResPageLayoutEmptyBinding inflate(LayoutInflater inflater) {
    // Shortcut for a detached inflate: the returned root has no parent.
    return inflate(inflater, null, false);
  }

  public static RootResPageLayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_res_page_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. A failed lookup therefore throws while the root is already
    // added to parent.
    return bind(root);
  }

  public static RootResPageLayoutEmptyBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The image is checked before the text, so if both are missing the message names
      // iv_page_empty.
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

      // A root of any class other than ConstraintLayout passes the lookups and then fails on this
      // cast.
      return new RootResPageLayoutEmptyBinding((ConstraintLayout) rootView, ivPageEmpty,
          tvPageEmpty);
    }
    // Only reached through a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
