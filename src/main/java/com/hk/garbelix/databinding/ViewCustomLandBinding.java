/*
 * Binds the view_custom_land layout, a RelativeLayout with one TextView under tv_land_time, to a
 * typed field; inflate creates the tree and passes its root to bind.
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

public final class ViewCustomLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLandTime;

  private ViewCustomLandBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLandTime) {
    this.rootView = rootView;
    this.tvLandTime = tvLandTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomLandBinding bind(@NonNull View rootView) {
    // With one required child, no labeled block is needed; the null check throws directly, and id
    // serves only to name tv_land_time in the message.
    int id = R.id.tv_land_time;
    TextView tvLandTime = ViewBindings.findChildViewById(rootView, id);
    if (tvLandTime == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ViewCustomLandBinding((RelativeLayout) rootView, tvLandTime);
  }
}
