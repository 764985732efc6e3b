/*
 * Holds typed references to six child views of the activity_cloud_device layout, whose root is a
 * ScrollView. Each inflate overload creates the tree and delegates to bind, which finds the
 * children in field order and constructs the binding only when all are present. A returned
 * instance thus has every field non-null for its lifetime, and getRoot hands back the ScrollView
 * it was built from.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityCloudDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivContent1;

  @NonNull
  public final ImageView ivContent2;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed LinearLayout, so the view under tv_content_1 must be a LinearLayout or a subclass; a
   * TextView there would make bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout tvContent1;

  @NonNull
  public final TextView tvContentCenter;

  private ActivityCloudDeviceBinding(@NonNull ScrollView rootView, @NonNull ImageView ivContent1,
      @NonNull ImageView ivContent2, @NonNull RecyclerView rvContent, @NonNull TextView tvContent,
      @NonNull LinearLayout tvContent1, @NonNull TextView tvContentCenter) {
    this.rootView = rootView;
    this.ivContent1 = ivContent1;
    this.ivContent2 = ivContent2;
    this.rvContent = rvContent;
    this.tvContent = tvContent;
    this.tvContent1 = tvContent1;
    this.tvContentCenter = tvContentCenter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent, if any, supplies layout params;
    // attachToParent true adds the root through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_cloud_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The first null lookup ends the block with id naming that view: if rv_content is missing,
    // iv_content_1 and iv_content_2 were found and tv_content onward is never searched.
    missingId: {
      id = R.id.iv_content_1;
      ImageView ivContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivContent1 == null) {
        break missingId;
      }

      id = R.id.iv_content_2;
      ImageView ivContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivContent2 == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      LinearLayout tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_center;
      TextView tvContentCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCenter == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ScrollView.
      return new ActivityCloudDeviceBinding((ScrollView) rootView, ivContent1, ivContent2,
          rvContent, tvContent, tvContent1, tvContentCenter);
    }
    // Converts the numeric id to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
