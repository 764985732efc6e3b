/*
 * Binds the cruise_view_start layout, a LinearLayout root with two required children. inflate
 * builds the tree and bind finds and checks each child. The resulting binding holds final
 * references to the root and both children.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class CruiseViewStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View contentClick;

  @NonNull
  public final LinearLayout llStopContent;

  private CruiseViewStartBinding(@NonNull LinearLayout rootView, @NonNull View contentClick,
      @NonNull LinearLayout llStopContent) {
    this.rootView = rootView;
    this.contentClick = contentClick;
    this.llStopContent = llStopContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruiseViewStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseViewStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cruise_view_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseViewStartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content_click;
      // Typed as plain View, so any kind of view with this id satisfies the lookup; only absence
      // fails it.
      View contentClick = ViewBindings.findChildViewById(rootView, id);
      if (contentClick == null) {
        break missingId;
      }

      id = R.id.ll_stop_content;
      // This lookup is stricter: the view with ll_stop_content must be a LinearLayout, or the
      // implicit cast throws.
      LinearLayout llStopContent = ViewBindings.findChildViewById(rootView, id);
      if (llStopContent == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded, so neither field is null.
      return new CruiseViewStartBinding((LinearLayout) rootView, contentClick, llStopContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException with the id's resource name, so the message points
    // to the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
