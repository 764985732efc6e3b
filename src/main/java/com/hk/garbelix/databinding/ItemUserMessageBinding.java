/*
 * Wraps item_user_message, whose texts are driven by a UserNoticeDataBean item instead of by view
 * fields, so it exposes no views of its own. The concrete subclass implements setItem, which
 * stores the item and asks for a rebind, and getItem returns what was last set, or null. The
 * inflate and bind overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones, which pass the layout id to ViewDataBinding.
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
 * Row of a user message: its title, content and date come from item.
 */
public abstract class ItemUserMessageBinding extends ViewDataBinding {
  @Bindable
  protected com.hk.garbelix.bean.UserNoticeDataBean mItem;

  protected ItemUserMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and request a rebind, and null leaves every text unset.
   */
  public abstract void setItem(@Nullable com.hk.garbelix.bean.UserNoticeDataBean item);

  @Nullable
  public com.hk.garbelix.bean.UserNoticeDataBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserMessageBinding>inflateInternal(inflater, R.layout.item_user_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemUserMessageBinding>inflateInternal(inflater, R.layout.item_user_message, null, false, component);
  }

  @NonNull
  public static ItemUserMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of item_user_message.
    return (ItemUserMessageBinding)bind(component, view, R.layout.item_user_message);
  }
}
