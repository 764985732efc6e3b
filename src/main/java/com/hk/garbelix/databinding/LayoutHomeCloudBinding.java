/*
 * Binds the layout_home_cloud layout: a RelativeLayout root, exposed both by getRoot and as
 * reCloud, plus one CustomAngleImageView found by ID. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and delegate to bind. bind either returns a
 * complete binding or throws a NullPointerException naming the missing child, so callers never
 * receive a binding with null fields.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class LayoutHomeCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAngleImageView ivMonitorImg;

  @NonNull
  public final RelativeLayout reCloud;

  private LayoutHomeCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAngleImageView ivMonitorImg, @NonNull RelativeLayout reCloud) {
    this.rootView = rootView;
    this.ivMonitorImg = ivMonitorImg;
    this.reCloud = reCloud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_home_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCloudBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup lets the code after this labeled block report exactly which
    // view was absent; here only R.id.iv_monitor_img can trigger that path.
    missingId: {
      id = R.id.iv_monitor_img;
      CustomAngleImageView ivMonitorImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorImg == null) {
        break missingId;
      }

      // reCloud is the root itself, so it needs no lookup and cannot be missing; the cast requires
      // the root to be a RelativeLayout.
      RelativeLayout reCloud = (RelativeLayout) rootView;

      return new LayoutHomeCloudBinding((RelativeLayout) rootView, ivMonitorImg, reCloud);
    }
    // The numeric ID becomes a readable resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
