/*
 * Holds typed references to the four views of the app_dialog_privacy_update layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent(). A subclass finds
 * the views and passes them to the constructor, which stores them once in final fields.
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
 * Privacy policy update dialog: a title, the notice text and the disagree and agree buttons.
 */
public abstract class AppDialogPrivacyUpdateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnConfirm;

  @NonNull
  public final android.widget.Button btnDisgree;

  @NonNull
  public final android.widget.TextView notify;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The argument order must match the casts in the subclass constructor, or the two buttons and
   * the two text views get swapped.
   */
  protected AppDialogPrivacyUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnConfirm, android.widget.Button btnDisgree, android.widget.TextView notify, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnDisgree = btnDisgree;
    this.notify = notify;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AppDialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<AppDialogPrivacyUpdateBinding>inflateInternal(inflater, R.layout.app_dialog_privacy_update, root, attachToRoot, component);
  }

  @NonNull
  public static AppDialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout params on the root element of the XML are not applied.
    return ViewDataBinding.<AppDialogPrivacyUpdateBinding>inflateInternal(inflater, R.layout.app_dialog_privacy_update, null, false, component);
  }

  @NonNull
  public static AppDialogPrivacyUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppDialogPrivacyUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppDialogPrivacyUpdateBinding)bind(component, view, R.layout.app_dialog_privacy_update);
  }
}
