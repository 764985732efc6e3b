/*
 * Connects the cloud support web view layout to two children: a FrameLayout container and a
 * ProgressBar, both resolved once by bind. The container is only exposed as a field; nothing here
 * creates a web view or adds one to it. inflate uses a given parent for layout parameters and adds
 * the root to it only when asked.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class CloudSupportWebViewActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its input to LinearLayout, so a root of another type raises
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final ProgressBar pbLoadweb;

  private CloudSupportWebViewActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebviewContainer, @NonNull ProgressBar pbLoadweb) {
    this.rootView = rootView;
    this.flWebviewContainer = flWebviewContainer;
    this.pbLoadweb = pbLoadweb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSupportWebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSupportWebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.cloud_support_web_view_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSupportWebViewActivityLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      // Reached only after the container was found, so an error naming pb_loadweb means the
      // container lookup had already succeeded.
      id = R.id.pb_loadweb;
      ProgressBar pbLoadweb = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadweb == null) {
        break missingId;
      }

      return new CloudSupportWebViewActivityLayoutBinding((LinearLayout) rootView, flWebviewContainer,
          pbLoadweb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
