/*
 * Abstract binding for the adapter_customer_main layout. It exposes the row's content container
 * and divider view, and holds the item and host variables, whose setters the implementation class
 * supplies. Every static inflate and bind factory ends in ViewDataBinding's inflateInternal or
 * bind with this layout id, using the default binding component when the caller gives none.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.CustomerMainAdapter;
import com.hk.garbelix.bean.HhCommonProblemBean;

public abstract class AdapterCustomerMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final View viewLine;

  /**
   * Protected so the implementation's setters write it directly; the getter returns the last value
   * set, which may be null.
   */
  @Bindable
  protected HhCommonProblemBean.HhCommonProblemDataBean mItem;

  @Bindable
  protected CustomerMainAdapter mHost;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected AdapterCustomerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.viewLine = viewLine;
  }

  public abstract void setItem(@Nullable HhCommonProblemBean.HhCommonProblemDataBean Item);

  @Nullable
  public HhCommonProblemBean.HhCommonProblemDataBean getItem() {
    return mItem;
  }

  public abstract void setHost(@Nullable CustomerMainAdapter Host);

  @Nullable
  public CustomerMainAdapter getHost() {
    return mHost;
  }

  /**
   * Forwards root and attachToRoot unchanged and supplies the default component.
   */
  @NonNull
  public static AdapterCustomerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCustomerMainBinding>inflateInternal(inflater, R.layout.adapter_customer_main, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCustomerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a view tree.
    return ViewDataBinding.<AdapterCustomerMainBinding>inflateInternal(inflater, R.layout.adapter_customer_main, null, false, component);
  }

  public static AdapterCustomerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCustomerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view is expected to carry this layout's binding.
    return (AdapterCustomerMainBinding)bind(component, view, R.layout.adapter_customer_main);
  }
}
