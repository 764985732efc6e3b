/*
 * Gives typed access to an icon and two text labels in the adapter_event_service layout, whose
 * root is a LinearLayout. Both inflate methods end in bind. bind resolves the three children in
 * declaration order and throws NullPointerException naming the first missing id.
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

public final class AdapterEventServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivServiceType;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvSubTitle;

  private AdapterEventServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivServiceType, @NonNull TextView tvServiceName,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivServiceType = ivServiceType;
    this.tvServiceName = tvServiceName;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEventServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEventServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent separately, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_event_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEventServiceBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its resource name.
    int id;
    // Break target: a null lookup jumps past the return to the error path, with id left at the
    // resource that failed.
    missingId: {
      id = R.id.iv_service_type;
      ImageView ivServiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new AdapterEventServiceBinding((LinearLayout) rootView, ivServiceType, tvServiceName,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
