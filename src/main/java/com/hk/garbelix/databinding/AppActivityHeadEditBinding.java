/*
 * Declares the typed binding for the R.layout.app_activity_head_edit layout. It exposes an
 * ImageView and the included title bar binding and holds the view-model and title bar variables,
 * with getters. Static factories inflate the layout or bind an existing view, and the setters are
 * left to the subclass.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.viewmodel.UserInfoEditViewModel;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class AppActivityHeadEditBinding extends ViewDataBinding {
  /**
   * This view is located by its id and bound by no expression, so callers set its image
   * themselves.
   */
  @NonNull
  public final ImageView ivHeaderImage;

  /**
   * This is the binding of the included title bar layout.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  /**
   * Returned by getViewModel and assigned only through setViewModel.
   */
  @Bindable
  protected UserInfoEditViewModel mViewModel;

  /**
   * This is the model forwarded to titleBar during binding.
   */
  @Bindable
  protected TitleBar mTitlebar;

  /**
   * The ImageView and the title bar binding come from the subclass's slot array.
   */
  protected AppActivityHeadEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeaderImage, CommonTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeaderImage = ivHeaderImage;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

  @Nullable
  public UserInfoEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setTitlebar(@Nullable TitleBar titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static AppActivityHeadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  @Deprecated
  public static AppActivityHeadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityHeadEditBinding>inflateInternal(inflater, R.layout.app_activity_head_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityHeadEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the new view is left unattached.
   */
  @NonNull
  @Deprecated
  public static AppActivityHeadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityHeadEditBinding>inflateInternal(inflater, R.layout.app_activity_head_edit, null, false, component);
  }

  /**
   * Binds a view that is already inflated.
   */
  public static AppActivityHeadEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityHeadEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this type.
    return (AppActivityHeadEditBinding)bind(component, view, R.layout.app_activity_head_edit);
  }
}
