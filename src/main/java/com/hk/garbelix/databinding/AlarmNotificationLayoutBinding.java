/*
 * Abstract binding for the alarm_notification_layout with no bindable variables: it only exposes
 * the banner's four views as public fields for callers to fill. The constructor receives the views
 * from a subclass such as AlarmNotificationLayoutBindingImpl. The static inflate and bind methods
 * end in ViewDataBinding.inflateInternal or bind with that layout id.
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
 * Alarm banner: the event type icon and name, the message text, and a close button.
 */
public abstract class AlarmNotificationLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the view it
   * was given there.
   */
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivMsgType;

  @NonNull
  public final android.widget.TextView tvMsgContent;

  @NonNull
  public final android.widget.TextView tvMsgType;

  /**
   * The views must come in this parameter order; a subclass that swaps two of the same type would
   * bind the wrong view without any error.
   */
  protected AlarmNotificationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivClose, android.widget.ImageView ivMsgType, android.widget.TextView tvMsgContent, android.widget.TextView tvMsgType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivMsgType = ivMsgType;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgType = tvMsgType;
  }

  @NonNull
  public static AlarmNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short forms pass DataBindingUtil's default component on to the deprecated forms below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlarmNotificationLayoutBinding>inflateInternal(inflater, R.layout.alarm_notification_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AlarmNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the banner root gets no layout params from one and is not attached.
    return ViewDataBinding.<AlarmNotificationLayoutBinding>inflateInternal(inflater, R.layout.alarm_notification_layout, null, false, component);
  }

  @NonNull
  public static AlarmNotificationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlarmNotificationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlarmNotificationLayoutBinding)bind(component, view, R.layout.alarm_notification_layout);
  }
}
