/*
 * Binds the layout_home_charge layout, whose only bound view is its RelativeLayout root, exposed
 * both by getRoot and as reCharge. inflate inflates the layout without attaching, optionally adds
 * it to the parent and passes it to bind, which null-checks and casts the root without searching
 * for any child IDs.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class LayoutHomeChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout reCharge;

  private LayoutHomeChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reCharge) {
    this.rootView = rootView;
    this.reCharge = reCharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_home_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeChargeBinding bind(@NonNull View rootView) {
    // Nothing is looked up by ID, so only null and a root that is not a RelativeLayout can fail,
    // the latter at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout reCharge = (RelativeLayout) rootView;

    return new LayoutHomeChargeBinding((RelativeLayout) rootView, reCharge);
  }
}
