/*
 * Declares the typed binding for the R.layout.app_activity_mobile_edit layout. It exposes ten
 * views as final fields: two ClearEditText inputs, two ImageViews, two ConstraintLayout
 * containers, three TextViews and the included title bar binding. It also holds the view-model and
 * title bar variables. Static factories inflate the layout or wrap an existing view, and they all
 * resolve to the same layout id. Callers read input from the fields and set the variables through
 * the abstract setters.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.viewmodel.UserInfoEditViewModel;
import com.hk.garbelix.widget.titlebar.TitleBar;
import com.hk.garbelix.widget.view.ClearEditText;

public abstract class AppActivityMobileEditBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null once constructed. The text and click handling are left to the
   * caller.
   */
  @NonNull
  public final ClearEditText etMobile;

  @NonNull
  public final ClearEditText etVerifyCode;

  @NonNull
  public final ImageView ivEmailEditIcon;

  @NonNull
  public final ImageView ivVerifyCodeIcon;

  @NonNull
  public final ConstraintLayout mobileContainer;

  /**
   * This is the included title bar's own binding, not a plain View, so its variables can be set on
   * it.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final ConstraintLayout verifyCodeContainer;

  /**
   * Read by getViewModel and assigned only through a subclass's setViewModel.
   */
  @Bindable
  protected UserInfoEditViewModel mViewModel;

  /**
   * This title bar model is meant for the included titleBar binding.
   */
  @Bindable
  protected TitleBar mTitlebar;

  /**
   * The parameters come in alphabetical field order, and the constructor assigns each one to the
   * field of the same name.
   */
  protected AppActivityMobileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etMobile, ClearEditText etVerifyCode, ImageView ivEmailEditIcon,
      ImageView ivVerifyCodeIcon, ConstraintLayout mobileContainer, CommonTitlebarBinding titleBar,
      TextView tvCommit, TextView tvGetVerifyCode, TextView tvTopTips,
      ConstraintLayout verifyCodeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMobile = etMobile;
    this.etVerifyCode = etVerifyCode;
    this.ivEmailEditIcon = ivEmailEditIcon;
    this.ivVerifyCodeIcon = ivVerifyCodeIcon;
    this.mobileContainer = mobileContainer;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvTopTips = tvTopTips;
    this.verifyCodeContainer = verifyCodeContainer;
  }

  /**
   * Abstract: the subclass decides whether setting the view model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable UserInfoEditViewModel viewModel);

  @Nullable
  public UserInfoEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract: the subclass stores the model and schedules its rebind.
   */
  public abstract void setTitlebar(@Nullable TitleBar titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static AppActivityMobileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the inflated view.
   */
  @NonNull
  @Deprecated
  public static AppActivityMobileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityMobileEditBinding>inflateInternal(inflater, R.layout.app_activity_mobile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityMobileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and without attaching, so the caller must add the view to a parent.
   */
  @NonNull
  @Deprecated
  public static AppActivityMobileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityMobileEditBinding>inflateInternal(inflater, R.layout.app_activity_mobile_edit, null, false, component);
  }

  /**
   * Binds an already inflated view instead of creating a new tree.
   */
  public static AppActivityMobileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityMobileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding for the layout id, which is cast to this type.
    return (AppActivityMobileEditBinding)bind(component, view, R.layout.app_activity_mobile_edit);
  }
}
