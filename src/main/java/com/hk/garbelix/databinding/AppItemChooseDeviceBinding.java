/*
 * Holds the views of one device picker row and its item variable, plus static factories that
 * inflate app_item_choose_device or bind to an existing view. The subclass implements setItem. The
 * name text is filled from item during a binding pass rather than at once. Every factory ends in
 * inflateInternal or bind with that layout id, using DataBindingUtil's default component when none
 * is given.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

/**
 * Row of the device picker: the device name from item, a selection mark and a divider.
 */
public abstract class AppItemChooseDeviceBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLine;

  @NonNull
  public final android.widget.ImageView ivSelect;

  @Bindable
  protected com.hk.garbelix.bean.Device mItem;

  /**
   * Only the divider and the selection icon are exposed. The name TextView is kept private in the
   * subclass because it is driven by item.
   */
  protected AppItemChooseDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View bottomLine, android.widget.ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.ivSelect = ivSelect;
  }

  /**
   * Implementations must store the device and schedule a rebind. The text changes only when the
   * next binding pass runs.
   */
  public abstract void setItem(@Nullable com.hk.garbelix.bean.Device item);

  @Nullable
  public com.hk.garbelix.bean.Device getItem() {
    return mItem;
  }

  @NonNull
  public static AppItemChooseDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppItemChooseDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppItemChooseDeviceBinding>inflateInternal(inflater, R.layout.app_item_choose_device, root, attachToRoot, component);
  }

  @NonNull
  public static AppItemChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppItemChooseDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means row layout params from the XML are not applied.
    return ViewDataBinding.<AppItemChooseDeviceBinding>inflateInternal(inflater, R.layout.app_item_choose_device, null, false, component);
  }

  @NonNull
  public static AppItemChooseDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppItemChooseDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppItemChooseDeviceBinding)bind(component, view, R.layout.app_item_choose_device);
  }
}
