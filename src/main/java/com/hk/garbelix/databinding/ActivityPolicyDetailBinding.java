/*
 * Gives typed access to the activity_policy_detail layout, whose LinearLayout root holds two
 * ConfigItemLayout rows, a LinearLayout named motionTime and two TextViews. Callers get an
 * instance from inflate, which builds the layout and delegates to bind, or from bind directly on
 * an existing root; bind requires all five children and throws otherwise.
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
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityPolicyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigItemLayout cilPolicyTitle;

  @NonNull
  public final ConfigItemLayout cilQg;

  @NonNull
  public final LinearLayout motionTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvWeek;

  private ActivityPolicyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigItemLayout cilPolicyTitle, @NonNull ConfigItemLayout cilQg,
      @NonNull LinearLayout motionTime, @NonNull TextView tvStartTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.cilPolicyTitle = cilPolicyTitle;
    this.cilQg = cilQg;
    this.motionTime = motionTime;
    this.tvStartTime = tvStartTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must place
    // getRoot() into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's own root; parent only shapes the
    // layout params here.
    View root = inflater.inflate(R.layout.activity_policy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order; the first null result jumps past the return, and the
    // resource name of the id being checked at that moment goes into the NullPointerException
    // message.
    missingId: {
      id = R.id.cil_policy_title;
      ConfigItemLayout cilPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (cilPolicyTitle == null) {
        break missingId;
      }

      id = R.id.cil_qg;
      ConfigItemLayout cilQg = ViewBindings.findChildViewById(rootView, id);
      if (cilQg == null) {
        break missingId;
      }

      id = R.id.motion_time;
      LinearLayout motionTime = ViewBindings.findChildViewById(rootView, id);
      if (motionTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Fields are filled only here, after every lookup succeeded, so a constructed binding never
      // holds a null view.
      return new ActivityPolicyDetailBinding((LinearLayout) rootView, cilPolicyTitle, cilQg,
          motionTime, tvStartTime, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
