/*
 * Holds typed references to two text views and two WheelView widgets from the dialog_pickup_time
 * layout, rooted at a RelativeLayout. inflate builds the tree and bind finds cancle, confirm, hour
 * and mins in that order. Bind returns the holder only when all four exist; otherwise it throws
 * with the name of the first missing id.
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
import com.hk.garbelix.widget.view.whellview.WheelView;

public final class DialogPickupTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView confirm;

  /**
   * Bind assigns this as a WheelView, so the view under the hour id must be that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView mins;

  /**
   * Private, so callers get instances only through bind.
   */
  private DialogPickupTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancle,
      @NonNull TextView confirm, @NonNull WheelView hour, @NonNull WheelView mins) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.confirm = confirm;
    this.hour = hour;
    this.mins = mins;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If mins alone is missing, all three earlier lookups succeed and the message names mins.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.mins;
      WheelView mins = ViewBindings.findChildViewById(rootView, id);
      if (mins == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new DialogPickupTimeBinding((RelativeLayout) rootView, cancle, confirm, hour, mins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
