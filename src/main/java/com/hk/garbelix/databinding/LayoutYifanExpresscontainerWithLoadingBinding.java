/*
 * Binds a layout whose FrameLayout root doubles as expressContainer and holds a ProgressBar child
 * named loading. inflate expands the resource, optionally attaches it, and passes the root to
 * bind. bind takes the root as the container and looks up only loading by id. If loading is
 * absent, bind throws naming it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

@SuppressWarnings("unused")
public final class LayoutYifanExpresscontainerWithLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ProgressBar loading;

  private LayoutYifanExpresscontainerWithLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout expressContainer, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYifanExpresscontainerWithLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanExpresscontainerWithLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_yifan_expresscontainer_with_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanExpresscontainerWithLoadingBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // The container needs no lookup because it is the root itself. The cast fails with
      // ClassCastException when the root is not a FrameLayout, before loading is searched for.
      FrameLayout expressContainer = (FrameLayout) rootView;

      id = R.id.loading;
      // The lookup searches the root's descendants, so loading must sit below the container. The
      // found view must be a ProgressBar to match the variable's type.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LayoutYifanExpresscontainerWithLoadingBinding((FrameLayout) rootView,
          expressContainer, loading);
    }
    // Only a missing loading view reaches here, so the message always names R.id.loading's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
