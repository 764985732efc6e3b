/*
 * Declares the data binding for the customer detail row. Besides seven view fields, it carries two
 * bindable variables: a CustomerDetailAdapter host and a problem list item bean. Their setters are
 * abstract and must be supplied by a subclass, while the getters read the protected fields. Every
 * inflate and bind overload ends in a ViewDataBinding static helper. The non-deprecated overloads
 * pass DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.CustomerDetailAdapter;
import com.hk.garbelix.bean.HhProblemListBean;
import com.hk.videocontroller.component.PrepareView;

public abstract class AdapterCustomerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clViewodeTag;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final FrameLayout playerontainer;

  @NonNull
  public final PrepareView prepareView;

  @NonNull
  public final View viewLine;

  /**
   * Starts null; getHost returns whatever a subclass's setHost stored here.
   */
  @Bindable
  protected CustomerDetailAdapter mHost;

  /**
   * Starts null; getItem returns the bean last stored by a subclass's setItem.
   */
  @Bindable
  protected HhProblemListBean.HhProblemListListBean mItem;

  protected AdapterCustomerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clViewodeTag, ImageView ivFull, ImageView ivStart,
      FrameLayout playerontainer, PrepareView prepareView, View viewLine) {
    // The binding component, root view and local field count go to ViewDataBinding before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clViewodeTag = clViewodeTag;
    this.ivFull = ivFull;
    this.ivStart = ivStart;
    this.playerontainer = playerontainer;
    this.prepareView = prepareView;
    this.viewLine = viewLine;
  }

  public abstract void setHost(@Nullable CustomerDetailAdapter host);

  @Nullable
  public CustomerDetailAdapter getHost() {
    return mHost;
  }

  public abstract void setItem(
      @Nullable HhProblemListBean.HhProblemListListBean item);

  @Nullable
  public HhProblemListBean.HhProblemListListBean getItem() {
    return mItem;
  }

  @NonNull
  public static AdapterCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_customer_detail with root and attachToRoot passed
    // through, and returns the binding typed as this class.
    return ViewDataBinding.<AdapterCustomerDetailBinding>inflateInternal(inflater, R.layout.adapter_customer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attaching, so no parent layout params are applied at inflation.
    return ViewDataBinding.<AdapterCustomerDetailBinding>inflateInternal(inflater, R.layout.adapter_customer_detail, null, false, component);
  }

  @NonNull
  public static AdapterCustomerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCustomerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the adapter_customer_detail layout; the cast assumes
    // the view was inflated from that layout.
    return (AdapterCustomerDetailBinding)bind(component, view, R.layout.adapter_customer_detail);
  }
}
