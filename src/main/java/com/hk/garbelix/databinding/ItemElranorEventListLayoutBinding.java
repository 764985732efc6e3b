/*
 * Holds the views of item_elranor_event_list_layout as final fields, together with the EventBean
 * item that drives the row's texts. The concrete subclass finds the five views and passes them to
 * the constructor, and it implements setItem, which stores the item in mItem and asks for a
 * rebind. getItem returns whatever was last set, or null before any set. Instances come from the
 * inflate overloads, or from bind on a row that is already inflated. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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
 * Row of the event list: the event picture, its type icon and name, and its time; the type name and time come from item.
 */
public abstract class ItemElranorEventListLayoutBinding extends ViewDataBinding {
  /**
   * This is the row's root view, which the subclass takes from slot 0 of the mapped views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemRoot;

  /**
   * It is found by view id, and the subclass's executeBindings never writes to it.
   */
  @NonNull
  public final android.widget.ImageView ivAlarmImage;

  /**
   * Like the event picture, it is found by id and left untouched when the binding runs.
   */
  @NonNull
  public final android.widget.ImageView ivAlarmTypeImage;

  /**
   * It receives the item's create time, and when item is null, null is passed to the text adapter
   * instead.
   */
  @NonNull
  public final android.widget.TextView tvAlarmTime;

  /**
   * It shows a string resource chosen from the item's event id, and falls back to
   * MSG_HUMAN_DETECATION.
   */
  @NonNull
  public final android.widget.TextView tvAlarmTypeName;

  @Bindable
  protected com.evlevio.smarthome.viewer.bean.config.EventBean mItem;

  /**
   * The view arguments are stored as given, and the subclass supplies them already cast from its
   * mapped array.
   */
  protected ItemElranorEventListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemRoot, android.widget.ImageView ivAlarmImage, android.widget.ImageView ivAlarmTypeImage, android.widget.TextView tvAlarmTime, android.widget.TextView tvAlarmTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivAlarmImage = ivAlarmImage;
    this.ivAlarmTypeImage = ivAlarmTypeImage;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTypeName = tvAlarmTypeName;
  }

  /**
   * Implementations store the item and schedule a rebind, and null is accepted.
   */
  public abstract void setItem(@Nullable com.evlevio.smarthome.viewer.bean.config.EventBean item);

  @Nullable
  public com.evlevio.smarthome.viewer.bean.config.EventBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemElranorEventListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElranorEventListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters, and the row is not added
    // to it.
    return ViewDataBinding.<ItemElranorEventListLayoutBinding>inflateInternal(inflater, R.layout.item_elranor_event_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElranorEventListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElranorEventListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemElranorEventListLayoutBinding>inflateInternal(inflater, R.layout.item_elranor_event_list_layout, null, false, component);
  }

  @NonNull
  public static ItemElranorEventListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElranorEventListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of item_elranor_event_list_layout.
    return (ItemElranorEventListLayoutBinding)bind(component, view, R.layout.item_elranor_event_list_layout);
  }
}
