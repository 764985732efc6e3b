/*
 * Wraps an inflated device-record layout and exposes its views as typed, non-null fields. Either
 * inflate overload builds the view tree and then calls bind, which looks up all eighteen child
 * views by id. If every lookup succeeds, bind passes them to the private constructor. The first
 * lookup that fails stops the search and throws. Because the constructor runs only after every
 * view has been found, a finished instance never holds a null field.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

/**
 * Holds the layout's views. Most names come in pairs with and without a "One" suffix, and bind
 * looks up each name under its own id, so the two members of a pair are separate views.
 */
public final class ActivityDevicerecordBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout, and getRoot returns it. A
   * caller must attach this view, for example through setContentView, to show the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alarmEnd;

  @NonNull
  public final RelativeLayout alarmEndOne;

  @NonNull
  public final TextView alarmEndTime;

  @NonNull
  public final TextView alarmEndTimeOne;

  @NonNull
  public final LinearLayout alarmStart;

  @NonNull
  public final LinearLayout alarmStartOne;

  @NonNull
  public final TextView alarmStartTime;

  @NonNull
  public final TextView alarmStartTimeOne;

  @NonNull
  public final ConfigItemLayout cilTimeOne;

  @NonNull
  public final ConfigItemLayout cilTimeTwo;

  @NonNull
  public final LinearLayout llTimeOne;

  @NonNull
  public final LinearLayout llTimeTwo;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndOne;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewLeftOne;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewRightOne;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only once every
   * lookup has returned a view. The arguments are stored as they are, in the same order as the
   * fields.
   */
  private ActivityDevicerecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alarmEnd, @NonNull RelativeLayout alarmEndOne,
      @NonNull TextView alarmEndTime, @NonNull TextView alarmEndTimeOne,
      @NonNull LinearLayout alarmStart, @NonNull LinearLayout alarmStartOne,
      @NonNull TextView alarmStartTime, @NonNull TextView alarmStartTimeOne,
      @NonNull ConfigItemLayout cilTimeOne, @NonNull ConfigItemLayout cilTimeTwo,
      @NonNull LinearLayout llTimeOne, @NonNull LinearLayout llTimeTwo, @NonNull TextView tvEnd,
      @NonNull TextView tvEndOne, @NonNull View viewLeft, @NonNull View viewLeftOne,
      @NonNull View viewRight, @NonNull View viewRightOne) {
    this.rootView = rootView;
    this.alarmEnd = alarmEnd;
    this.alarmEndOne = alarmEndOne;
    this.alarmEndTime = alarmEndTime;
    this.alarmEndTimeOne = alarmEndTimeOne;
    this.alarmStart = alarmStart;
    this.alarmStartOne = alarmStartOne;
    this.alarmStartTime = alarmStartTime;
    this.alarmStartTimeOne = alarmStartTimeOne;
    this.cilTimeOne = cilTimeOne;
    this.cilTimeTwo = cilTimeTwo;
    this.llTimeOne = llTimeOne;
    this.llTimeTwo = llTimeTwo;
    this.tvEnd = tvEnd;
    this.tvEndOne = tvEndOne;
    this.viewLeft = viewLeft;
    this.viewLeftOne = viewLeftOne;
    this.viewRight = viewRight;
    this.viewRightOne = viewRightOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and LayoutInflater ignores the layout
   * parameters declared on the root element.
   */
  @NonNull
  public static ActivityDevicerecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Routes both inflate overloads through bind, so a layout with a missing id fails here the same
   * way it would fail when binding an existing view.
   */
  @NonNull
  public static ActivityDevicerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets LayoutInflater build layout parameters that
    // suit the parent without adding the view. The explicit addView below then attaches it only on
    // request.
    View root = inflater.inflate(R.layout.activity_devicerecord, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order and keeps each result in a local variable. The first null
   * result jumps past the constructor call to the error path.
   */
  @NonNull
  public static ActivityDevicerecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // A break leaves this block and skips the return, so the code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.alarm_end;
      // Returns null when no view with this id exists under rootView. The generic return type is
      // cast to RelativeLayout on assignment, so a view of another type with this id throws
      // ClassCastException.
      RelativeLayout alarmEnd = ViewBindings.findChildViewById(rootView, id);
      if (alarmEnd == null) {
        break missingId;
      }

      id = R.id.alarm_end_one;
      RelativeLayout alarmEndOne = ViewBindings.findChildViewById(rootView, id);
      if (alarmEndOne == null) {
        break missingId;
      }

      id = R.id.alarm_end_time;
      TextView alarmEndTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmEndTime == null) {
        break missingId;
      }

      id = R.id.alarm_end_time_one;
      TextView alarmEndTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (alarmEndTimeOne == null) {
        break missingId;
      }

      id = R.id.alarm_start;
      LinearLayout alarmStart = ViewBindings.findChildViewById(rootView, id);
      if (alarmStart == null) {
        break missingId;
      }

      id = R.id.alarm_start_one;
      LinearLayout alarmStartOne = ViewBindings.findChildViewById(rootView, id);
      if (alarmStartOne == null) {
        break missingId;
      }

      id = R.id.alarm_start_time;
      TextView alarmStartTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmStartTime == null) {
        break missingId;
      }

      id = R.id.alarm_start_time_one;
      TextView alarmStartTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (alarmStartTimeOne == null) {
        break missingId;
      }

      id = R.id.cil_time_one;
      ConfigItemLayout cilTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (cilTimeOne == null) {
        break missingId;
      }

      id = R.id.cil_time_two;
      ConfigItemLayout cilTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (cilTimeTwo == null) {
        break missingId;
      }

      id = R.id.ll_time_one;
      LinearLayout llTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOne == null) {
        break missingId;
      }

      id = R.id.ll_time_two;
      LinearLayout llTimeTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTwo == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_one;
      TextView tvEndOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOne == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_left_one;
      View viewLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftOne == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.view_right_one;
      View viewRightOne = ViewBindings.findChildViewById(rootView, id);
      if (viewRightOne == null) {
        break missingId;
      }

      // Casting the root requires the inflated layout's top element to be a LinearLayout; any
      // other type throws ClassCastException.
      return new ActivityDevicerecordBinding((LinearLayout) rootView, alarmEnd, alarmEndOne,
          alarmEndTime, alarmEndTimeOne, alarmStart, alarmStartOne, alarmStartTime,
          alarmStartTimeOne, cilTimeOne, cilTimeTwo, llTimeOne, llTimeTwo, tvEnd, tvEndOne,
          viewLeft, viewLeftOne, viewRight, viewRightOne);
    }
    // Turns the failed id into its full resource name for the message. For example, if
    // alarm_start_time is absent, the first seven lookups succeed, id still holds
    // R.id.alarm_start_time, and the message ends with id/alarm_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
