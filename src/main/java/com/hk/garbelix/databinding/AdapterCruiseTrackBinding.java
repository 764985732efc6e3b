/*
 * Binds the cruise track row, a RelativeLayout with an image and a name label. inflate builds
 * R.layout.adapter_cruise_track and delegates to bind. bind finds iv_ptz_img and then iv_ptz_name,
 * throwing NullPointerException naming the first id it cannot find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterCruiseTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPtzImg;

  /**
   * Typed as TextView; bind fetches it from R.id.iv_ptz_name.
   */
  @NonNull
  public final TextView ivPtzName;

  private AdapterCruiseTrackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPtzImg,
      @NonNull TextView ivPtzName) {
    this.rootView = rootView;
    this.ivPtzImg = ivPtzImg;
    this.ivPtzName = ivPtzName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCruiseTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCruiseTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row rather than parent; addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_cruise_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCruiseTrackBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the message: if both views are absent, iv_ptz_img is reported.
    missingId: {
      id = R.id.iv_ptz_img;
      ImageView ivPtzImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzImg == null) {
        break missingId;
      }

      id = R.id.iv_ptz_name;
      TextView ivPtzName = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root other than RelativeLayout.
      return new AdapterCruiseTrackBinding((RelativeLayout) rootView, ivPtzImg, ivPtzName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
