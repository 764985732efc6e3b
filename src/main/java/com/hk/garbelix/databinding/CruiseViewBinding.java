/*
 * Binds the cruise_view layout, a LinearLayout root with four required TextView children.
 * DialogBigBallPtzBinding also calls bind on the view it finds under cruise_content, so this class
 * serves both a standalone tree and a tree nested inside that dialog. Inflation goes through
 * inflate, and every lookup and type check happens in bind. A child that is missing stops binding
 * with an exception rather than leaving a null field.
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

public final class CruiseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCruiseCancel;

  @NonNull
  public final TextView tvCruiseOnce;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStart;

  private CruiseViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCruiseCancel,
      @NonNull TextView tvCruiseOnce, @NonNull TextView tvSetting, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvCruiseCancel = tvCruiseCancel;
    this.tvCruiseOnce = tvCruiseOnce;
    this.tvSetting = tvSetting;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even when attachToParent is false, so the root keeps its
    // layout-declared size when it is added later.
    View root = inflater.inflate(R.layout.cruise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes id before searching, so at the throw id names the first child that was
    // not found.
    missingId: {
      id = R.id.tv_cruise_cancel;
      TextView tvCruiseCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseCancel == null) {
        break missingId;
      }

      id = R.id.tv_cruise_once;
      TextView tvCruiseOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseOnce == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // findChildViewById returns null when nothing below the root has this id; a view with the id
      // but of another type fails the implicit cast to TextView instead.
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // When used through DialogBigBallPtzBinding, the view found under cruise_content must be a
      // LinearLayout, or this cast throws.
      return new CruiseViewBinding((LinearLayout) rootView, tvCruiseCancel, tvCruiseOnce,
          tvSetting, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
