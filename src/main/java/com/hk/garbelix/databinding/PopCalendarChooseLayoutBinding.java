/*
 * Declares the abstract data-binding type for pop_calendar_choose_layout, with nine views kept as
 * public final fields set by the protected constructor: two arrow ImageButtons, year, separator,
 * month and today TextViews, a CalendarView from the imported calendar library, and cancel and
 * confirm Buttons. Static inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and all reach ViewDataBinding.inflateInternal with this
 * layout id. bind casts the result of ViewDataBinding.bind, and the subclass decides which mapped
 * view goes to each parameter.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;
import com.hk.garbelix.R;

public abstract class PopCalendarChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowLeftBtn;

  @NonNull
  public final ImageButton arrowRightBtn;

  @NonNull
  public final TextView calendarMonthText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView calendarYearText;

  @NonNull
  public final TextView separatorTv;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  /**
   * Parameters are matched by position, so the subclass must pass views in exactly this order;
   * swapping two TextView or two Button arguments would still compile but bind the wrong views.
   */
  protected PopCalendarChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton arrowLeftBtn, ImageButton arrowRightBtn, TextView calendarMonthText,
      CalendarView calendarView, TextView calendarYearText, TextView separatorTv,
      TextView todayText, Button tvCancel, Button tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeftBtn = arrowLeftBtn;
    this.arrowRightBtn = arrowRightBtn;
    this.calendarMonthText = calendarMonthText;
    this.calendarView = calendarView;
    this.calendarYearText = calendarYearText;
    this.separatorTv = separatorTv;
    this.todayText = todayText;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static PopCalendarChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCalendarChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCalendarChooseLayoutBinding>inflateInternal(inflater, R.layout.pop_calendar_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopCalendarChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCalendarChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: null root and attachToRoot false.
    return ViewDataBinding.<PopCalendarChooseLayoutBinding>inflateInternal(inflater, R.layout.pop_calendar_choose_layout, null, false, component);
  }

  public static PopCalendarChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopCalendarChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the matching binding for the view.
    return (PopCalendarChooseLayoutBinding)bind(component, view, R.layout.pop_calendar_choose_layout);
  }
}
