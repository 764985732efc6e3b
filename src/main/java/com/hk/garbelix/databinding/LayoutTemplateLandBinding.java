/*
 * Binds the layout_template_land resource, whose root is a LinearLayout, to TextViews
 * tv_humidity_land and tv_template_land. Its inflate overloads inflate that resource and then call
 * bind, which checks both IDs in order and builds the binding only when neither lookup returns
 * null.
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

public final class LayoutTemplateLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHumidityLand;

  @NonNull
  public final TextView tvTemplateLand;

  private LayoutTemplateLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHumidityLand, @NonNull TextView tvTemplateLand) {
    this.rootView = rootView;
    this.tvHumidityLand = tvHumidityLand;
    this.tvTemplateLand = tvTemplateLand;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout instead of View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the inflater returns the layout's own root for bind
    // rather than the parent; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_template_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_humidity_land;
      TextView tvHumidityLand = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLand == null) {
        break missingId;
      }

      id = R.id.tv_template_land;
      TextView tvTemplateLand = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateLand == null) {
        break missingId;
      }

      return new LayoutTemplateLandBinding((LinearLayout) rootView, tvHumidityLand, tvTemplateLand);
    }
    // Reached only after a break; getResourceName turns the failing ID into package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
