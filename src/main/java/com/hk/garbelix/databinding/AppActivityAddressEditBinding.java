/*
 * Declares the typed binding for the R.layout.app_activity_address_edit layout. It exposes the
 * included title bar binding and the ViewPager2 as final fields and holds the two bindable
 * variables, with getters. Static factories either inflate that layout or bind a view that is
 * already inflated. Callers get an instance from inflate or bind, then call setTitlebar or
 * setViewModel, which the subclass implements.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hk.garbelix.R;
import com.hk.garbelix.viewmodel.UserInfoEditViewModel;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class AppActivityAddressEditBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included title bar layout, not a plain View, so its own
   * variables can be set through it.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read back by getViewModel; only a subclass can assign it, through setViewModel.
   */
  @Bindable
  protected UserInfoEditViewModel mViewModel;

  /**
   * This is the title bar model pushed into the included titleBar binding when bindings run.
   */
  @Bindable
  protected TitleBar mTitlebar;

  /**
   * The subclass finds each view and passes it in. _localFieldCount is the number of observable
   * slots the base class tracks for change callbacks.
   */
  protected AppActivityAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitlebarBinding titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.viewPager = viewPager;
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
   * Uses the default binding component, so a caller never has to supply one.
   */
  @NonNull
  public static AppActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, LayoutInflater uses root only for layout parameters and leaves the
   * new view detached.
   */
  @NonNull
  @Deprecated
  public static AppActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityAddressEditBinding>inflateInternal(inflater, R.layout.app_activity_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned root view has no parent until the caller adds
   * it.
   */
  @NonNull
  @Deprecated
  public static AppActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityAddressEditBinding>inflateInternal(inflater, R.layout.app_activity_address_edit, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of inflating a new one.
   */
  public static AppActivityAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding, which is cast to this layout's type.
    return (AppActivityAddressEditBinding)bind(component, view, R.layout.app_activity_address_edit);
  }
}
