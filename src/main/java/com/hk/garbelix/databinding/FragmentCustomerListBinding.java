/*
 * Declares the data-binding contract for the fragment_customer_list layout: seven view references
 * and two bindable variables. mIt holds an HhCommonProblemDataBean and mHost holds the
 * CustomerListFragment. A concrete subclass implements setIt and setHost. The static inflate and
 * bind overloads supply the default DataBindingComponent and hand off to ViewDataBinding, which
 * creates the binding registered for R.layout.fragment_customer_list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.HhCommonProblemBean;
import com.hk.garbelix.fragment.CustomerListFragment;

public abstract class FragmentCustomerListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSwip;

  @NonNull
  public final RecyclerView rlContent;

  @NonNull
  public final TextView tvDetailTip;

  @NonNull
  public final ImageView tvHome;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the implementing setters can assign it; getIt simply returns the stored field.
   */
  @Bindable
  protected HhCommonProblemBean.HhCommonProblemDataBean mIt;

  @Bindable
  protected CustomerListFragment mHost;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding. The view arguments are stored in the same order the subclass
   * casts its slots.
   */
  protected FragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ImageView ivSwip, RecyclerView rlContent, TextView tvDetailTip,
      ImageView tvHome, TextView tvPre, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivSwip = ivSwip;
    this.rlContent = rlContent;
    this.tvDetailTip = tvDetailTip;
    this.tvHome = tvHome;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the value, sets a dirty bit and requests a rebind.
   */
  public abstract void setIt(@Nullable HhCommonProblemBean.HhCommonProblemDataBean it);

  @Nullable
  public HhCommonProblemBean.HhCommonProblemDataBean getIt() {
    return mIt;
  }

  /**
   * In the implementation, host is read at click time to dispatch the clicks on tvHome, tvPre and
   * ivSwip.
   */
  public abstract void setHost(@Nullable CustomerListFragment host);

  @Nullable
  public CustomerListFragment getHost() {
    return mHost;
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from a parent are applied to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_list, null, false, component);
  }

  public static FragmentCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_customer_list layout, since bind
    // picks the binding class by that layout ID.
    return (FragmentCustomerListBinding)bind(component, view, R.layout.fragment_customer_list);
  }
}
