/*
 * Holds the RecyclerView of the app_fragment_address_edit layout and offers static factories to
 * inflate that layout or bind to an existing view. Each overload either adds the default component
 * from DataBindingUtil or forwards to inflateInternal or bind with the same layout id. The
 * subclass maps the view and passes it to the constructor.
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
 * Data-binding class of app_fragment_address_edit. One level (country, province or city) of the address picker.
 */
public abstract class AppFragmentAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAddress;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The subclass passes 0
   * because nothing in this layout is bound to data.
   */
  protected AppFragmentAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAddress = rvAddress;
  }

  @NonNull
  public static AppFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<AppFragmentAddressEditBinding>inflateInternal(inflater, R.layout.app_fragment_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AppFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppFragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent means root layout params from the XML are dropped.
    return ViewDataBinding.<AppFragmentAddressEditBinding>inflateInternal(inflater, R.layout.app_fragment_address_edit, null, false, component);
  }

  @NonNull
  public static AppFragmentAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppFragmentAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper builds the binding registered for this layout id.
    return (AppFragmentAddressEditBinding)bind(component, view, R.layout.app_fragment_address_edit);
  }
}
