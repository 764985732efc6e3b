/*
 * Declares the binding type for the event-list layout. Every inflate and bind overload ends up
 * creating the binding for the elranor_cloud_fragment_event_list_layout resource, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for elranor_cloud_fragment_event_list_layout. It has no variables and exposes only the
 * RecyclerView.
 */
public abstract class ElranorCloudFragmentEventListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvEventList;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete subclass passes 0 because
   * nothing is observed.
   */
  protected ElranorCloudFragmentEventListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvEventList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEventList = rvEventList;
  }

  @NonNull
  public static ElranorCloudFragmentEventListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCloudFragmentEventListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // new view is added to root.
    return ViewDataBinding.<ElranorCloudFragmentEventListLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_event_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ElranorCloudFragmentEventListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCloudFragmentEventListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view comes back unattached.
    return ViewDataBinding.<ElranorCloudFragmentEventListLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_event_list_layout, null, false, component);
  }

  public static ElranorCloudFragmentEventListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElranorCloudFragmentEventListLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of elranor_cloud_fragment_event_list_layout for the cast to hold.
    return (ElranorCloudFragmentEventListLayoutBinding)bind(component, view, R.layout.elranor_cloud_fragment_event_list_layout);
  }
}
