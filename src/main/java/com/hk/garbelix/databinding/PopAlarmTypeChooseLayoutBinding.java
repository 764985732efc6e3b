/*
 * Declares the abstract data-binding type for pop_alarm_type_choose_layout, holding its arrow
 * icon, root ConstraintLayout and RecyclerView as public final fields set through the protected
 * constructor. Each static inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent(). bind
 * likewise goes through ViewDataBinding.bind and casts the result, while the concrete subclass
 * supplies the view references after mapping them by id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;

public abstract class PopAlarmTypeChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ConstraintLayout popRoot;

  @NonNull
  public final RecyclerView rvAlarmTypeChoose;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * PopAlarmTypeChooseLayoutBindingImpl passes 0.
   */
  protected PopAlarmTypeChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowIcon, ConstraintLayout popRoot, RecyclerView rvAlarmTypeChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowIcon = ivArrowIcon;
    this.popRoot = popRoot;
    this.rvAlarmTypeChoose = rvAlarmTypeChoose;
  }

  @NonNull
  public static PopAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form so the default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAlarmTypeChooseLayoutBinding>inflateInternal(inflater, R.layout.pop_alarm_type_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopAlarmTypeChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the root-taking form with a null root and attachToRoot false.
    return ViewDataBinding.<PopAlarmTypeChooseLayoutBinding>inflateInternal(inflater, R.layout.pop_alarm_type_choose_layout, null, false, component);
  }

  public static PopAlarmTypeChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAlarmTypeChooseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, looked up for this layout id, to this type.
    return (PopAlarmTypeChooseLayoutBinding)bind(component, view, R.layout.pop_alarm_type_choose_layout);
  }
}
