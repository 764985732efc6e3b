/*
 * Binds the activity_cruisetime layout: a LinearLayout root with eighteen required children,
 * including images, rows, labels and four WheelViews. Either inflate overload builds the views and
 * passes the root to bind. bind looks up each child in field order and passes them all to the
 * private constructor. A missing child makes bind throw a NullPointerException naming it, so a
 * binding never exists with unset fields, and callers use the final fields directly without
 * further lookups.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.whellview.WheelView;

public final class ActivityCruisetimeBinding implements ViewBinding {
  /**
   * The same object that bind received, exposed through getRoot with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTimePoint;

  /**
   * Keeps the capital L of its ID, lL_duration, unlike llInterval and llStartTime; code that
   * refers to it must use this exact spelling.
   */
  @NonNull
  public final LinearLayout lLDuration;

  @NonNull
  public final LinearLayout llInterval;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RelativeLayout reStarttime;

  @NonNull
  public final RelativeLayout reTimePoint;

  @NonNull
  public final RelativeLayout reTimeSlot;

  @NonNull
  public final RelativeLayout reWeekDay;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvRepeatTime;

  @NonNull
  public final TextView tvStarttme;

  @NonNull
  public final TextView tvTip;

  /**
   * Four WheelView fields follow, each bound to its own ID (wv_duration, wv_interval,
   * wv_start_hour, wv_start_minute); they share a type, so only those IDs tell them apart.
   */
  @NonNull
  public final WheelView wvDuration;

  @NonNull
  public final WheelView wvInterval;

  @NonNull
  public final WheelView wvStartHour;

  @NonNull
  public final WheelView wvStartMinute;

  /**
   * Takes the root plus eighteen views in the same order as the fields; because many arguments
   * share a type, a reordered call still compiles but stores views in the wrong fields.
   */
  private ActivityCruisetimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTime,
      @NonNull ImageView ivTimePoint, @NonNull LinearLayout lLDuration,
      @NonNull LinearLayout llInterval, @NonNull LinearLayout llStartTime,
      @NonNull RelativeLayout reStarttime, @NonNull RelativeLayout reTimePoint,
      @NonNull RelativeLayout reTimeSlot, @NonNull RelativeLayout reWeekDay,
      @NonNull TextView tvDuration, @NonNull TextView tvInterval, @NonNull TextView tvRepeatTime,
      @NonNull TextView tvStarttme, @NonNull TextView tvTip, @NonNull WheelView wvDuration,
      @NonNull WheelView wvInterval, @NonNull WheelView wvStartHour,
      @NonNull WheelView wvStartMinute) {
    this.rootView = rootView;
    this.ivTime = ivTime;
    this.ivTimePoint = ivTimePoint;
    this.lLDuration = lLDuration;
    this.llInterval = llInterval;
    this.llStartTime = llStartTime;
    this.reStarttime = reStarttime;
    this.reTimePoint = reTimePoint;
    this.reTimeSlot = reTimeSlot;
    this.reWeekDay = reWeekDay;
    this.tvDuration = tvDuration;
    this.tvInterval = tvInterval;
    this.tvRepeatTime = tvRepeatTime;
    this.tvStarttme = tvStarttme;
    this.tvTip = tvTip;
    this.wvDuration = wvDuration;
    this.wvInterval = wvInterval;
    this.wvStartHour = wvStartHour;
    this.wvStartMinute = wvStartMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruisetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruisetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that root is the layout itself, then attaches by hand;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cruisetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruisetimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Eighteen lookups run in declared field order, from iv_time to wv_start_minute; id is
    // reassigned before each one, so its value at the break is the first absent view.
    missingId: {
      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_time_point;
      ImageView ivTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePoint == null) {
        break missingId;
      }

      id = R.id.lL_duration;
      LinearLayout lLDuration = ViewBindings.findChildViewById(rootView, id);
      if (lLDuration == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      LinearLayout llInterval = ViewBindings.findChildViewById(rootView, id);
      if (llInterval == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.re_starttime;
      RelativeLayout reStarttime = ViewBindings.findChildViewById(rootView, id);
      if (reStarttime == null) {
        break missingId;
      }

      id = R.id.re_time_point;
      RelativeLayout reTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (reTimePoint == null) {
        break missingId;
      }

      id = R.id.re_time_slot;
      RelativeLayout reTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (reTimeSlot == null) {
        break missingId;
      }

      id = R.id.re_week_day;
      RelativeLayout reWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (reWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      TextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_starttme;
      TextView tvStarttme = ViewBindings.findChildViewById(rootView, id);
      if (tvStarttme == null) {
        break missingId;
      }

      // ActivityCloudServiceBinding also looks up tv_tip, but each search stays inside its own
      // rootView's subtree, so the shared ID never picks up a view from another layout.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wv_duration;
      WheelView wvDuration = ViewBindings.findChildViewById(rootView, id);
      if (wvDuration == null) {
        break missingId;
      }

      id = R.id.wv_interval;
      WheelView wvInterval = ViewBindings.findChildViewById(rootView, id);
      if (wvInterval == null) {
        break missingId;
      }

      id = R.id.wv_start_hour;
      WheelView wvStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wvStartHour == null) {
        break missingId;
      }

      id = R.id.wv_start_minute;
      WheelView wvStartMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvStartMinute == null) {
        break missingId;
      }

      // All eighteen children were non-null to reach this line; the cast then requires the root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new ActivityCruisetimeBinding((LinearLayout) rootView, ivTime, ivTimePoint,
          lLDuration, llInterval, llStartTime, reStarttime, reTimePoint, reTimeSlot, reWeekDay,
          tvDuration, tvInterval, tvRepeatTime, tvStarttme, tvTip, wvDuration, wvInterval,
          wvStartHour, wvStartMinute);
    }
    // For instance, if wv_start_hour is missing but every earlier view exists, id equals that ID
    // and the message ends in id/wv_start_hour; wv_start_minute is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
