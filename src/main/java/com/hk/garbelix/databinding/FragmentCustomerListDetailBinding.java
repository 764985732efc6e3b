/*
 * Declares the data-binding contract for the fragment_customer_list_detail layout: nine view
 * references, including a WebView. It also holds two bindable variables: mIt, an
 * HhProblemListListBean, and mHost, the CustomerDetailFragment. The implementation for the layout
 * supplies setIt and setHost. The static inflate and bind overloads fill in the default
 * DataBindingComponent and delegate to ViewDataBinding.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.bean.HhProblemListBean;
import com.hk.garbelix.fragment.CustomerDetailFragment;

public abstract class FragmentCustomerListDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clContentAll;

  @NonNull
  public final ConstraintLayout clContnet;

  @NonNull
  public final TextView tvDetailTip;

  @NonNull
  public final ImageView tvHome;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final WebView wvWebview;

  /**
   * Protected so the implementing setters can assign it; getIt returns the same reference.
   */
  @Bindable
  protected HhProblemListBean.HhProblemListListBean mIt;

  @Bindable
  protected CustomerDetailFragment mHost;

  /**
   * Each view argument is stored once in a final field, in the same order the implementing
   * constructor passes its cast slots; a mismatch would bind views to the wrong fields.
   */
  protected FragmentCustomerListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, ConstraintLayout clContentAll,
      ConstraintLayout clContnet, TextView tvDetailTip, ImageView tvHome, TextView tvPre,
      TextView tvTitle, TextView tvTitleSub, WebView wvWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clContentAll = clContentAll;
    this.clContnet = clContnet;
    this.tvDetailTip = tvDetailTip;
    this.tvHome = tvHome;
    this.tvPre = tvPre;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.wvWebview = wvWebview;
  }

  /**
   * Left abstract so the implementation decides which dirty bit the value sets and when a rebind
   * is requested.
   */
  public abstract void setIt(@Nullable HhProblemListBean.HhProblemListListBean it);

  @Nullable
  public HhProblemListBean.HhProblemListListBean getIt() {
    return mIt;
  }

  public abstract void setHost(@Nullable CustomerDetailFragment host);

  @Nullable
  public CustomerDetailFragment getHost() {
    return mHost;
  }

  @NonNull
  public static FragmentCustomerListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, which is null unless one was
    // set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomerListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_customer_list_detail and returns the binding for
    // the layout's root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_list_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCustomerListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_list_detail, null, false, component);
  }

  public static FragmentCustomerListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerListDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root of a view inflated from fragment_customer_list_detail,
    // since bind finds the binding class by that layout ID.
    return (FragmentCustomerListDetailBinding)bind(component, view, R.layout.fragment_customer_list_detail);
  }
}
