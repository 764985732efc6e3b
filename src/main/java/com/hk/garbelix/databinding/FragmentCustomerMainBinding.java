package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;

/**
 * Abstract binding for fragment_customer_main. It exposes rvContent and tvTitle; inflate and bind
 * return the concrete subclass that the library picks for this layout.
 */
public abstract class FragmentCustomerMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  protected FragmentCustomerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the subclass watches. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentCustomerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid a hard dependency on the Data Binding Library.
   * The generated class that receives DataBindingComponent is only available in the app
   * module after the app has been built with data binding enabled. Therefore any
   * dependency on the generated class in the Data Binding Library would result in a circular
   * dependency between the Data Binding Library and the app. Send in the DataBindingComponent
   * or null (to use the default component).
   */
  @NonNull
  @Deprecated
  public static FragmentCustomerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentCustomerMainBinding)ViewDataBinding.<FragmentCustomerMainBinding>inflateInternal(inflater, R.layout.fragment_customer_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCustomerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. The caller
    // must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid a hard dependency on the Data Binding Library.
   * The generated class that receives DataBindingComponent is only available in the app
   * module after the app has been built with data binding enabled. Therefore any
   * dependency on the generated class in the Data Binding Library would result in a circular
   * dependency between the Data Binding Library and the app. Send in the DataBindingComponent
   * or null (to use the default component).
   */
  @NonNull
  @Deprecated
  public static FragmentCustomerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentCustomerMainBinding)ViewDataBinding.<FragmentCustomerMainBinding>inflateInternal(inflater, R.layout.fragment_customer_main, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_customer_main. The layout id passed on
   * selects which binding class is built.
   */
  public static FragmentCustomerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent to avoid a hard dependency on the Data Binding Library.
   * The generated class that receives DataBindingComponent is only available in the app
   * module after the app has been built with data binding enabled. Therefore any
   * dependency on the generated class in the Data Binding Library would result in a circular
   * dependency between the Data Binding Library and the app. Send in the DataBindingComponent
   * or null (to use the default component).
   */
  @Deprecated
  public static FragmentCustomerMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentCustomerMainBinding)bind(bindingComponent, view, R.layout.fragment_customer_main);
  }
}
