/*
 * Gives typed access to the activity_view_light layout, a LinearLayout root with four
 * ConfigItemLayout rows. inflate builds the views and hands the root to bind. bind resolves each
 * row by id in a fixed order. It returns a binding that holds all four rows, or throws as soon as
 * one is absent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityViewLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigItemLayout nightSight;

  @NonNull
  public final ConfigItemLayout protectWork;

  @NonNull
  public final ConfigItemLayout viewCameraSwitch;

  @NonNull
  public final ConfigItemLayout viewRotate;

  /**
   * Private, so instances come only from bind after every row has been found.
   */
  private ActivityViewLightBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigItemLayout nightSight, @NonNull ConfigItemLayout protectWork,
      @NonNull ConfigItemLayout viewCameraSwitch, @NonNull ConfigItemLayout viewRotate) {
    this.rootView = rootView;
    this.nightSight = nightSight;
    this.protectWork = protectWork;
    this.viewCameraSwitch = viewCameraSwitch;
    this.viewRotate = viewRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind. A true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_view_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewLightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order night_sight, protect_work, view_camera_switch, view_rotate. The
    // first null one breaks out with id still holding its id, so later rows are not searched.
    missingId: {
      id = R.id.night_sight;
      ConfigItemLayout nightSight = ViewBindings.findChildViewById(rootView, id);
      if (nightSight == null) {
        break missingId;
      }

      id = R.id.protect_work;
      ConfigItemLayout protectWork = ViewBindings.findChildViewById(rootView, id);
      if (protectWork == null) {
        break missingId;
      }

      id = R.id.view_camera_switch;
      ConfigItemLayout viewCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraSwitch == null) {
        break missingId;
      }

      id = R.id.view_rotate;
      ConfigItemLayout viewRotate = ViewBindings.findChildViewById(rootView, id);
      if (viewRotate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityViewLightBinding((LinearLayout) rootView, nightSight, protectWork,
          viewCameraSwitch, viewRotate);
    }
    // getResourceName turns the failed id into its resource name, so the NullPointerException says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
