/*
 * Binds the root_res_page_layout_error layout, a ConstraintLayout with an image, a message text
 * and a retry text, all three required. Both inflate overloads lead to one that inflates,
 * optionally attaches and then calls bind. bind resolves the children in order and throws on the
 * first one that is missing.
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

public final class RootResPageLayoutErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivPageError;

  public final TextView tvPageError;

  /**
   * No click handling is set here; callers attach any retry behaviour to this field.
   */
  public final TextView tvPageErrorRetry;

  private RootResPageLayoutErrorBinding(ConstraintLayout rootView, ImageView ivPageError,
      TextView tvPageError, TextView tvPageErrorRetry) {
    this.rootView = rootView;
    this.ivPageError = ivPageError;
    this.tvPageError = tvPageError;
    this.tvPageErrorRetry = tvPageErrorRetry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RootResPageLayoutErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootResPageLayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_res_page_layout_error, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this fails with NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootResPageLayoutErrorBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_page_error;
      ImageView ivPageError = ViewBindings.findChildViewById(rootView, id);
      if (ivPageError == null) {
        break missingId;
      }

      id = R.id.tv_page_error;
      TextView tvPageError = ViewBindings.findChildViewById(rootView, id);
      if (tvPageError == null) {
        break missingId;
      }

      // Last of three checks. Reaching it means the image and the message were found, so a break
      // here reports only tv_page_error_retry.
      id = R.id.tv_page_error_retry;
      TextView tvPageErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvPageErrorRetry == null) {
        break missingId;
      }

      return new RootResPageLayoutErrorBinding((ConstraintLayout) rootView, ivPageError,
          tvPageError, tvPageErrorRetry);
    }
    // id holds whichever of the three lookups broke out. getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
