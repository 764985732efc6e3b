/*
 * Binds the view_cloud_service_error layout, a ConstraintLayout holding an error button, an icon
 * and a message text, to typed fields. inflate turns the layout into views and passes the root to
 * bind. bind searches for the three children in order and stops at the first one it cannot find,
 * throwing a NullPointerException built from that id's resource name. The fields are final and set
 * once in the private constructor, so instances come only from inflate or bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ViewCloudServiceErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnError;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorMessage;

  private ViewCloudServiceErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnError, @NonNull ImageView ivErrorIcon, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloudServiceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout parameters; attaching happens through addView
   * when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ViewCloudServiceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cloud_service_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloudServiceErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // These ids are camel-case (btnError, ivErrorIcon, tvErrorMessage), so the error message
    // reports names in that form.
    missingId: {
      id = R.id.btnError;
      Button btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ViewCloudServiceErrorBinding((ConstraintLayout) rootView, btnError, ivErrorIcon,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
