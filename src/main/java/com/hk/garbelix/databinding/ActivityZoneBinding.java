/*
 * Gives typed access to the activity_zone layout, a LinearLayout root with four ConfigItemLayout
 * rows: date sync, time sync, time and zone. inflate produces the views and hands the root to
 * bind. bind either finds all four rows and wraps them, or throws naming the first row it could
 * not find.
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

public final class ActivityZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigItemLayout cilAsynDate;

  @NonNull
  public final ConfigItemLayout cilAsynTime;

  @NonNull
  public final ConfigItemLayout cilTime;

  @NonNull
  public final ConfigItemLayout cilZone;

  /**
   * Reached only from bind, so every field is non-null once it is constructed.
   */
  private ActivityZoneBinding(@NonNull LinearLayout rootView, @NonNull ConfigItemLayout cilAsynDate,
      @NonNull ConfigItemLayout cilAsynTime, @NonNull ConfigItemLayout cilTime,
      @NonNull ConfigItemLayout cilZone) {
    this.rootView = rootView;
    this.cilAsynDate = cilAsynDate;
    this.cilAsynTime = cilAsynTime;
    this.cilTime = cilTime;
    this.cilZone = cilZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false: the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind expects.
    // parent only provides layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZoneBinding bind(@NonNull View rootView) {
    int id;
    // Rows are looked up in order cil_asyn_date, cil_asyn_time, cil_time, cil_zone. The first one
    // not found ends the search, and id keeps its value for the error below.
    missingId: {
      id = R.id.cil_asyn_date;
      ConfigItemLayout cilAsynDate = ViewBindings.findChildViewById(rootView, id);
      if (cilAsynDate == null) {
        break missingId;
      }

      id = R.id.cil_asyn_time;
      ConfigItemLayout cilAsynTime = ViewBindings.findChildViewById(rootView, id);
      if (cilAsynTime == null) {
        break missingId;
      }

      id = R.id.cil_time;
      ConfigItemLayout cilTime = ViewBindings.findChildViewById(rootView, id);
      if (cilTime == null) {
        break missingId;
      }

      id = R.id.cil_zone;
      ConfigItemLayout cilZone = ViewBindings.findChildViewById(rootView, id);
      if (cilZone == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout keeps that root type; a different root throws
      // ClassCastException.
      return new ActivityZoneBinding((LinearLayout) rootView, cilAsynDate, cilAsynTime, cilTime,
          cilZone);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message identifies
    // the row that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
