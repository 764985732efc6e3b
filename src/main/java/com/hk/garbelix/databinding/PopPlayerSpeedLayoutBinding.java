/*
 * Declares the abstract data-binding type for pop_player_speed_layout, exposing only its rvSpeeds
 * RecyclerView. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id,
 * using DataBindingUtil.getDefaultComponent() when no component is passed. bind casts the result
 * of ViewDataBinding.bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;

public abstract class PopPlayerSpeedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSpeeds;

  /**
   * The subclass passes the mapped RecyclerView and a local field count of 0.
   */
  protected PopPlayerSpeedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSpeeds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSpeeds = rvSpeeds;
  }

  @NonNull
  public static PopPlayerSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPlayerSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPlayerSpeedLayoutBinding>inflateInternal(inflater, R.layout.pop_player_speed_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopPlayerSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPlayerSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no root and no attachment.
    return ViewDataBinding.<PopPlayerSpeedLayoutBinding>inflateInternal(inflater, R.layout.pop_player_speed_layout, null, false, component);
  }

  public static PopPlayerSpeedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPlayerSpeedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view.
    return (PopPlayerSpeedLayoutBinding)bind(component, view, R.layout.pop_player_speed_layout);
  }
}
