/*
 * Provides a data-binding base type for a feedback detail layout made of an included title bar and
 * a ViewPager2. The static inflate and bind methods delegate to ViewDataBinding, pairing the
 * layout resource with a binding component. Where no component is given, the default one from
 * DataBindingUtil is used. The bindable mTitlebar value is stored here and read through
 * getTitlebar, while setting it is left to subclasses through the abstract setTitlebar.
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
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class ActivityFeedBackDetailBinding extends ViewDataBinding {
  /**
   * The binding object of the included title-bar layout, giving typed access to that layout's
   * views.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final ViewPager2 vpContent;

  @Bindable
  protected TitleBar mTitlebar;

  protected ActivityFeedBackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitlebarBinding titleBar, ViewPager2 vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.vpContent = vpContent;
  }

  /**
   * Abstract, so each concrete binding defines how a new TitleBar is stored and propagated to the
   * layout.
   */
  public abstract void setTitlebar(@Nullable TitleBar titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  /**
   * Supplies the default component and forwards to the deprecated four-argument overload, which
   * inflates activity_feed_back_detail through ViewDataBinding.inflateInternal.
   */
  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackDetailBinding>inflateInternal(inflater, R.layout.activity_feed_back_detail, null, false, component);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view that already holds the activity_feed_back_detail layout. The
   * result of ViewDataBinding.bind is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityFeedBackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedBackDetailBinding)bind(component, view, R.layout.activity_feed_back_detail);
  }
}
