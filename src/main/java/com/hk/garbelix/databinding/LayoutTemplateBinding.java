/*
 * Binds the layout_template resource: a LinearLayout root holding TextViews tv_humidity and
 * tv_template. inflate inflates the resource and passes its root to bind, which looks both views
 * up by ID and throws if either is absent, so the fields of any returned instance are non-null.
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

public final class LayoutTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemplate;

  private LayoutTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHumidity,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.tvHumidity = tvHumidity;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; when asked, the root is attached by the addView that
    // follows.
    View root = inflater.inflate(R.layout.layout_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the throw, with id set
    // to the lookup that returned null.
    missingId: {
      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      // ClassCastException here if the root passed to bind is not a LinearLayout.
      return new LayoutTemplateBinding((LinearLayout) rootView, tvHumidity, tvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
