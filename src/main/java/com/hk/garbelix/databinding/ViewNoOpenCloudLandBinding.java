/*
 * Binds view_no_open_cloud_land: a LinearLayout root and one TextView looked up by id. inflate
 * builds the tree and passes it to bind. bind throws NullPointerException naming
 * tv_open_cloud_land if that view is absent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * 没有开通云存的布局(横屏)
 */
public final class ViewNoOpenCloudLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenCloudLand;

  private ViewNoOpenCloudLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpenCloudLand) {
    this.rootView = rootView;
    this.tvOpenCloudLand = tvOpenCloudLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoOpenCloudLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoOpenCloudLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView attaches the
    // root, so parent must not be null.
    View root = inflater.inflate(R.layout.view_no_open_cloud_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoOpenCloudLandBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means tv_open_cloud_land was not found, and id still
    // holds its value for the message.
    missingId: {
      id = R.id.tv_open_cloud_land;
      TextView tvOpenCloudLand = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCloudLand == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewNoOpenCloudLandBinding((LinearLayout) rootView, tvOpenCloudLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
