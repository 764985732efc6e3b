/*
 * Holds typed references to the five child views of the activity_choose_wifi layout, whose root is
 * a LinearLayout. Each inflate overload produces the view tree and passes it to bind, which looks
 * up the children in order and only then builds the instance through the private constructor. A
 * returned binding therefore has all five fields set; a layout without one of them makes bind
 * throw instead.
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

public final class ActivityChooseWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so a Button, which extends TextView, also satisfies the lookup under btn_sure;
   * a view of any other class makes bind throw ClassCastException.
   */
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

  private ActivityChooseWifiBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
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
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWifiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Checks run btn_sure, iv_guide_wifi_style, set_wifi_tips, tv_guide_step_1, then tv_help, and
    // the first null ends the block: with only tv_help absent, four lookups succeed and the error
    // names tv_help.
    missingId: {
      id = R.id.btn_sure;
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

      // The LinearLayout cast throws ClassCastException if the layout root is of another type.
      return new ActivityChooseWifiBinding((LinearLayout) rootView, btnSure, ivGuideWifiStyle,
          setWifiTips, tvGuideStep1, tvHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
