/*
 * Declares the typed handle for the order list screen layout: an included title bar, a top
 * ConstraintLayout holding a TextView and two plain Views, and a TabLayout above a ViewPager2. The
 * title bar model is the only bindable variable; its setter is left to a subclass. Every static
 * inflate and bind method resolves to R.layout.activity_order_list_main through ViewDataBinding.
 * Nothing here links tabLayout to viewpager.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.R;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class ActivityOrderListMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the binding of the included common title bar, through which the title bar model
   * reaches its views.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final ConstraintLayout topContainre;

  @NonNull
  public final TextView tvWarmMessage;

  @NonNull
  public final View viewWarmLine;

  @NonNull
  public final View viewWarmLineTop;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * This is the title bar model, the only value this layout binds.
   */
  @Bindable
  protected TitleBar mTitlebar;

  /**
   * _localFieldCount sizes the observable slots; the subclass passes 2.
   */
  protected ActivityOrderListMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CommonTitlebarBinding titleBar, ConstraintLayout topContainre,
      TextView tvWarmMessage, View viewWarmLine, View viewWarmLineTop, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topContainre = topContainre;
    this.tvWarmMessage = tvWarmMessage;
    this.viewWarmLine = viewWarmLine;
    this.viewWarmLineTop = viewWarmLineTop;
    this.viewpager = viewpager;
  }

  public abstract void setTitlebar(@Nullable TitleBar Titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  /**
   * This uses the default DataBindingComponent; with attachToRoot true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityOrderListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding type registered for it.
    return ViewDataBinding.<ActivityOrderListMainBinding>inflateInternal(inflater, R.layout.activity_order_list_main, root, attachToRoot, component);
  }

  /**
   * This inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityOrderListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderListMainBinding>inflateInternal(inflater, R.layout.activity_order_list_main, null, false, component);
  }

  /**
   * This wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static ActivityOrderListMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_order_list_main.
    return (ActivityOrderListMainBinding)bind(component, view, R.layout.activity_order_list_main);
  }
}
