/*
 * Wraps the activity_problem_webview layout, a LinearLayout root containing one WebView, and
 * exposes that WebView as wvWebview. inflate builds the layout and calls bind, which throws if the
 * WebView is absent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityProblemWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvWebview;

  private ActivityProblemWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView wvWebview) {
    this.rootView = rootView;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated LinearLayout itself, which bind needs; when
    // attachToParent is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_problem_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemWebviewBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.wv_webview when this block is left early, so that
    // is the name in any exception.
    missingId: {
      id = R.id.wv_webview;
      WebView wvWebview = ViewBindings.findChildViewById(rootView, id);
      if (wvWebview == null) {
        break missingId;
      }

      return new ActivityProblemWebviewBinding((LinearLayout) rootView, wvWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
