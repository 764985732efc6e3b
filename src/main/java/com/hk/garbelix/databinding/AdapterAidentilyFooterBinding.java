/*
 * Gives typed access to the adapter_aidentily_footer layout, a LinearLayout root with an ImageView
 * and a TextView. inflate creates the views and passes the root to bind. bind resolves both
 * children by id and returns the binding, or throws naming the one it could not find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterAidentilyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final TextView tvDetail;

  /**
   * Private; bind invokes it only after both children are found.
   */
  private AdapterAidentilyFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetail, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAidentilyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAidentilyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind. A true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.adapter_aidentily_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAidentilyFooterBinding bind(@NonNull View rootView) {
    int id;
    // iv_detail is checked before tv_detail. If both are absent, the exception names iv_detail,
    // because the break happens at the first failure.
    missingId: {
      id = R.id.iv_detail;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new AdapterAidentilyFooterBinding((LinearLayout) rootView, ivDetail, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
