/*
 * Declares the view references and three bindable variables, a title bar, a host activity and a
 * view model, for the feek-back layout, plus the static entry points that inflate or bind it. The
 * views are text, image and layout holders, an EditText, a RecyclerView and the included title bar
 * binding, all fixed once in the constructor. The subclass implements the setters; the getters
 * here only return the last stored value, which may be null. Every inflate or bind path resolves
 * the layout activity_feek_back.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.FeedBackActivity;
import com.hk.garbelix.viewmodel.FeedBackViewModel;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class ActivityFeekBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView cbLog;

  @NonNull
  public final ConstraintLayout deviceChooseContainer;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final ImageView ivChooseDeviceArrow;

  @NonNull
  public final ImageView ivClearVideo;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as a RelativeLayout, not an ImageView, so code using it must treat it as a layout.
   */
  @NonNull
  public final RelativeLayout ivVideoEmtpy;

  @NonNull
  public final RelativeLayout rlContentVideo;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The included layout's binding rather than a View; its own variables are set through it.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final TextView tvChooseDeviceLeft;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Protected so only the subclass's setters write these fields; each may be null until set.
   */
  @Bindable
  protected TitleBar mTitlebar;

  @Bindable
  protected FeedBackActivity mHost;

  @Bindable
  protected FeedBackViewModel mViewModel;

  /**
   * Views arrive positionally, so the subclass's super call must match this order; swapping two
   * same-typed parameters, such as the TextViews, would compile but wire the wrong views.
   */
  protected ActivityFeekBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete, ImageView cbLog, ConstraintLayout deviceChooseContainer,
      EditText etDescribe, ImageView ivChooseDeviceArrow, ImageView ivClearVideo,
      ImageView ivVideo, RelativeLayout ivVideoEmtpy, RelativeLayout rlContentVideo,
      RelativeLayout rlVideo, RecyclerView rvContent, CommonTitlebarBinding titleBar,
      TextView tvChooseDeviceLeft, TextView tvDescribe, TextView tvDeviceId, TextView tvDeviceName) {
    // _localFieldCount sizes the slots the base class uses to observe fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.cbLog = cbLog;
    this.deviceChooseContainer = deviceChooseContainer;
    this.etDescribe = etDescribe;
    this.ivChooseDeviceArrow = ivChooseDeviceArrow;
    this.ivClearVideo = ivClearVideo;
    this.ivVideo = ivVideo;
    this.ivVideoEmtpy = ivVideoEmtpy;
    this.rlContentVideo = rlContentVideo;
    this.rlVideo = rlVideo;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvChooseDeviceLeft = tvChooseDeviceLeft;
    this.tvDescribe = tvDescribe;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; the getter below only
   * reads it back.
   */
  public abstract void setTitlebar(@Nullable TitleBar titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  public abstract void setHost(@Nullable FeedBackActivity host);

  @Nullable
  public FeedBackActivity getHost() {
    return mHost;
  }

  public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

  @Nullable
  public FeedBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeekBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeekBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every creation path ends in this layout id, and the returned binding is of this type only
    // for that layout.
    return ViewDataBinding.<ActivityFeekBackBinding>inflateInternal(inflater, R.layout.activity_feek_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeekBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeekBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the root view itself.
    return ViewDataBinding.<ActivityFeekBackBinding>inflateInternal(inflater, R.layout.activity_feek_back, null, false, component);
  }

  public static ActivityFeekBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeekBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_feek_back for the binding that comes back to be of
    // this type.
    return (ActivityFeekBackBinding)bind(component, view, R.layout.activity_feek_back);
  }
}
