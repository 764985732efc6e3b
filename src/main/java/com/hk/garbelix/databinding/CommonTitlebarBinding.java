/*
 * Declares the data-binding contract for the common_titlebar layout: nine view fields plus a
 * bindable TitleBar variable. Unlike the plain view bindings, creation goes through
 * ViewDataBinding, which inflates or binds the layout and returns a binding for it. Each overload
 * without a component argument substitutes DataBindingUtil.getDefaultComponent() and delegates to
 * its deprecated counterpart. setTitlebar is abstract, so a concrete subclass decides how a new
 * TitleBar reaches the views.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class CommonTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout titlebarBg;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The backing field for the titlebar variable. getTitlebar returns it unchanged, and it stays
   * null until something assigns it.
   */
  @Bindable
  protected TitleBar mTitlebar;

  protected CommonTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierLeft, Barrier barrierRight, View bottomLine, ImageView ivLeft, ImageView ivRight,
      ConstraintLayout titlebarBg, TextView tvLeft, TextView tvRight, TextView tvTitle) {
    // _localFieldCount is passed unchanged to ViewDataBinding, which sizes its tracking of
    // observed local fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.bottomLine = bottomLine;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.titlebarBg = titlebarBg;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitlebar(@Nullable TitleBar titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned as
    // CommonTitlebarBinding without a cast.
    return ViewDataBinding.<CommonTitlebarBinding>inflateInternal(inflater, R.layout.common_titlebar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the root comes back
    // detached.
    return ViewDataBinding.<CommonTitlebarBinding>inflateInternal(inflater, R.layout.common_titlebar, null, false, component);
  }

  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, hence the cast. The view must belong
    // to common_titlebar for the cast to hold.
    return (CommonTitlebarBinding)bind(component, view, R.layout.common_titlebar);
  }
}
