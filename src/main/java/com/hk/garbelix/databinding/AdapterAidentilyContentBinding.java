/*
 * Gives typed access to the adapter_aidentily_content layout, a RelativeLayout root with three
 * TextViews: detail, title and subtitle. inflate creates the views and passes the root to bind.
 * bind looks up each TextView by id and returns a binding only when all three are found, otherwise
 * it throws.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterAidentilyContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  /**
   * Private, so bind is the only way to build it, and only after all three TextViews are found.
   */
  private AdapterAidentilyContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle, @NonNull TextView tvTitleSub) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAidentilyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAidentilyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached so that inflate returns it rather than parent. When
    // attachToParent is true it is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.adapter_aidentily_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAidentilyContentBinding bind(@NonNull View rootView) {
    int id;
    // Checks tv_detail, then tv_title, then tv_title_sub. A null result breaks out with id naming
    // that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new AdapterAidentilyContentBinding((RelativeLayout) rootView, tvDetail, tvTitle,
          tvTitleSub);
    }
    // The error message carries the resource name of the id that was last tried, which is the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
