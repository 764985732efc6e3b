/*
 * Abstract binding for the adapter_server_notice layout with one bindable variable, item. The
 * static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with that
 * layout id. A subclass such as AdapterServerNoticeBindingImpl supplies setItem and copies item's
 * fields into the row's views.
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
 * Row of a service notice: its text, status and date come from item.
 */
public abstract class AdapterServerNoticeBinding extends ViewDataBinding {
  /**
   * The current item. The subclass's setItem writes it and getItem returns it as is, so it is null
   * until set.
   */
  @Bindable
  protected com.hk.garbelix.bean.ServerNoticeDataBean mItem;

  protected AdapterServerNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable com.hk.garbelix.bean.ServerNoticeDataBean item);

  @Nullable
  public com.hk.garbelix.bean.ServerNoticeDataBean getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterServerNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short forms pass DataBindingUtil's default component, so they behave like the deprecated
    // forms called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterServerNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to adapter_server_notice. Passing root with attachToRoot false
    // lets the row take layout params from the parent without being added to it.
    return ViewDataBinding.<AdapterServerNoticeBinding>inflateInternal(inflater, R.layout.adapter_server_notice, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterServerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterServerNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout params from one and is never attached.
    return ViewDataBinding.<AdapterServerNoticeBinding>inflateInternal(inflater, R.layout.adapter_server_notice, null, false, component);
  }

  @NonNull
  public static AdapterServerNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterServerNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterServerNoticeBinding)bind(component, view, R.layout.adapter_server_notice);
  }
}
