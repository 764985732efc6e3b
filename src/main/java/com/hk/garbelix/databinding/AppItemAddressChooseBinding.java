/*
 * Holds the five views of one row of the app_item_address_choose layout: two icons, two text views
 * and a divider view. Static inflate and bind factories all end in inflateInternal or bind for
 * that layout id, adding the default component from DataBindingUtil when none is passed. The
 * subclass maps the views and passes them to the constructor in the declared order.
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
 * Data-binding class of app_item_address_choose. One row of the address picker.
 */
public abstract class AppItemAddressChooseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCheckedIcon;

  @NonNull
  public final android.widget.ImageView ivRightArrow;

  @NonNull
  public final android.widget.TextView tvChooseTag;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.view.View viewLine;

  /**
   * The subclass passes slots 1 to 5 in this exact order, so reordering the parameters would
   * assign the wrong view to a field of the same type.
   */
  protected AppItemAddressChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCheckedIcon,
      android.widget.ImageView ivRightArrow,
      android.widget.TextView tvChooseTag,
      android.widget.TextView tvName,
      android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckedIcon = ivCheckedIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvChooseTag = tvChooseTag;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static AppItemAddressChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppItemAddressChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params. That suits rows built for a
    // list, which must not be added to the parent by the inflater.
    return ViewDataBinding.<AppItemAddressChooseBinding>inflateInternal(inflater, R.layout.app_item_address_choose, root, attachToRoot, component);
  }

  @NonNull
  public static AppItemAddressChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppItemAddressChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, layout params on the row's root element are not applied.
    return ViewDataBinding.<AppItemAddressChooseBinding>inflateInternal(inflater, R.layout.app_item_address_choose, null, false, component);
  }

  @NonNull
  public static AppItemAddressChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppItemAddressChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the mapper builds the binding class registered for this layout id.
    return (AppItemAddressChooseBinding)bind(component, view, R.layout.app_item_address_choose);
  }
}
