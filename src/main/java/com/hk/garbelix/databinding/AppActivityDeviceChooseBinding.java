/*
 * Declares the typed binding for the R.layout.app_activity_device_choose layout. It exposes the
 * RecyclerView and the included title bar binding as final fields and holds one bindable variable,
 * the title bar model. Static factories inflate the layout or wrap an existing view, and the
 * subclass implements setTitlebar.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class AppActivityDeviceChooseBinding extends ViewDataBinding {
  /**
   * This is the list view located by its id. No expression binds it, so callers fill it with their
   * own adapter.
   */
  @NonNull
  public final RecyclerView rvDeviceList;

  /**
   * This is the child binding of the included title bar layout. Its variables can be set through
   * it.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  /**
   * Read by getTitlebar, and pushed into titleBar when bindings run.
   */
  @Bindable
  protected TitleBar mTitlebar;

  /**
   * The parameters follow the field order, RecyclerView first, unlike the slot order used by the
   * subclass.
   */
  protected AppActivityDeviceChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDeviceList, CommonTitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDeviceList = rvDeviceList;
    this.titleBar = titleBar;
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
  public static AppActivityDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static AppActivityDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityDeviceChooseBinding>inflateInternal(inflater, R.layout.app_activity_device_choose, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityDeviceChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root, so the caller must attach the returned view.
   */
  @NonNull
  @Deprecated
  public static AppActivityDeviceChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityDeviceChooseBinding>inflateInternal(inflater, R.layout.app_activity_device_choose, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of creating one.
   */
  public static AppActivityDeviceChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityDeviceChooseBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The general bind returns a ViewDataBinding, which is cast to this type.
    return (AppActivityDeviceChooseBinding)bind(component, view, R.layout.app_activity_device_choose);
  }
}
