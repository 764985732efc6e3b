/*
 * Binds the web-view screen layout from R.layout.support_web_view_activity_layout: a LinearLayout
 * root with a FrameLayout container and a ProgressBar. bind finds both by ID, container first, and
 * inflate creates the tree and delegates to bind.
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

public final class SupportWebViewActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID only; this class adds no child views to it, so anything inside comes from the
   * layout or the caller.
   */
  @NonNull
  public final FrameLayout flWebviewContainer;

  @NonNull
  public final ProgressBar pbLoadweb;

  /**
   * Private; reached only from bind, after both lookups succeed.
   */
  private SupportWebViewActivityLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SupportWebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportWebViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching happens only through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.support_web_view_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportWebViewActivityLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.fl_webview_container;
      FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebviewContainer == null) {
        break missingId;
      }

      id = R.id.pb_loadweb;
      ProgressBar pbLoadweb = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadweb == null) {
        break missingId;
      }

      return new SupportWebViewActivityLayoutBinding((LinearLayout) rootView, flWebviewContainer,
          pbLoadweb);
    }
    // id names the first child not found: fl_webview_container when the container is absent,
    // otherwise pb_loadweb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
