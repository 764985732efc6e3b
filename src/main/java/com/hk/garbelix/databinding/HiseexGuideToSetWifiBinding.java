/*
 * Binds the hiseex_guide_to_set_wifi layout, whose root is a LinearLayout, to five typed children:
 * four TextViews and one ImageView. inflate produces the tree and hands it to bind. bind stops at
 * the first absent id, so an instance exists only when all five children were found.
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

public final class HiseexGuideToSetWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final ImageView ivGuideWifiStyle;

  @NonNull
  public final TextView setWifiTips;

  @NonNull
  public final TextView tvGuideStep1;

  @NonNull
  public final TextView tvHelp;

  /**
   * Reached only from bind once each child has passed its null check, so no public field is ever
   * null.
   */
  private HiseexGuideToSetWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull ImageView ivGuideWifiStyle, @NonNull TextView setWifiTips,
      @NonNull TextView tvGuideStep1, @NonNull TextView tvHelp) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivGuideWifiStyle = ivGuideWifiStyle;
    this.setWifiTips = setWifiTips;
    this.tvGuideStep1 = tvGuideStep1;
    this.tvHelp = tvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiseexGuideToSetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container-derived layout params until
    // someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiseexGuideToSetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives correct layout params; the explicit
    // addView below then does the single attach when asked.
    View root = inflater.inflate(R.layout.hiseex_guide_to_set_wifi, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiseexGuideToSetWifiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // The target type comes from this declaration, so an element under R.id.btn_sure that is not
      // a TextView or a subclass throws ClassCastException.
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_guide_wifi_style;
      ImageView ivGuideWifiStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideWifiStyle == null) {
        break missingId;
      }

      id = R.id.set_wifi_tips;
      TextView setWifiTips = ViewBindings.findChildViewById(rootView, id);
      if (setWifiTips == null) {
        break missingId;
      }

      id = R.id.tv_guide_step_1;
      TextView tvGuideStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideStep1 == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new HiseexGuideToSetWifiBinding((LinearLayout) rootView, btnSure, ivGuideWifiStyle,
          setWifiTips, tvGuideStep1, tvHelp);
    }
    // Produces the full resource name of whichever id the labeled block broke out on, for the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
