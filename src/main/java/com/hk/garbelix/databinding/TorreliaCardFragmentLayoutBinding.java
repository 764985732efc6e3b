/*
 * Wraps torrelia_card_fragment_layout for inflation or binding, with no view fields and no
 * variables, so only the root that ViewDataBinding holds is available. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those hand R.layout.torrelia_card_fragment_layout to ViewDataBinding, which returns the concrete
 * subclass.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

/**
 * Card playback page container; the layout has no bound views.
 */
public abstract class TorreliaCardFragmentLayoutBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to ViewDataBinding.
   */
  protected TorreliaCardFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TorreliaCardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TorreliaCardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout becomes a child of root; otherwise root only
    // gives layout parameters.
    return ViewDataBinding.<TorreliaCardFragmentLayoutBinding>inflateInternal(inflater, R.layout.torrelia_card_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TorreliaCardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TorreliaCardFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds getRoot() to a container later.
    return ViewDataBinding.<TorreliaCardFragmentLayoutBinding>inflateInternal(inflater, R.layout.torrelia_card_fragment_layout, null, false, component);
  }

  @NonNull
  public static TorreliaCardFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TorreliaCardFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of torrelia_card_fragment_layout.
    return (TorreliaCardFragmentLayoutBinding)bind(component, view, R.layout.torrelia_card_fragment_layout);
  }
}
