/*
 * Declares the data-binding contract for the activity_user_message_list screen. It holds final
 * references to the screen's views, including the binding of the included titlebar layout, and two
 * bindable variables, host and titlebar. Subclasses implement the setters, which record changes
 * and refresh the views later; the getters here only return the stored field. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They use the
 * default binding component unless one is passed to the deprecated overloads.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.UserMessageActivity;
import com.hk.garbelix.widget.titlebar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUserMessageListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the binding of the included titlebar layout, not a view, and the subclass refreshes it
   * together with this binding.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final TextView tvServiceNotice;

  @NonNull
  public final TextView tvSystemNotice;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Read only when a notice view is clicked; while it is null, those clicks have no effect.
   */
  @Bindable
  protected UserMessageActivity mHost;

  /**
   * Forwarded to the included titleBar binding whenever it changes or the whole binding is
   * invalidated.
   */
  @Bindable
  protected TitleBar mTitlebar;

  /**
   * _localFieldCount is the number of observable slots the subclass reserves for change
   * notifications.
   */
  protected ActivityUserMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, LinearLayout rlContent, RecyclerView rvMessageList,
      TabLayout tabLayout, CommonTitlebarBinding titleBar, TextView tvServiceNotice,
      TextView tvSystemNotice, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlContent = rlContent;
    this.rvMessageList = rvMessageList;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvServiceNotice = tvServiceNotice;
    this.tvSystemNotice = tvSystemNotice;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so views are updated in a
   * later pass, not inside this call.
   */
  public abstract void setTitlebar(@Nullable TitleBar titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  public abstract void setHost(@Nullable UserMessageActivity host);

  @Nullable
  public UserMessageActivity getHost() {
    return mHost;
  }

  /**
   * Uses the component from DataBindingUtil.getDefaultComponent, which is null unless one was set.
   */
  @NonNull
  public static ActivityUserMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMessageListBinding>inflateInternal(inflater, R.layout.activity_user_message_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserMessageListBinding>inflateInternal(inflater, R.layout.activity_user_message_list, null, false, component);
  }

  /**
   * view must come from activity_user_message_list. The cast relies on the binding created for
   * that layout id being of this type.
   */
  @NonNull
  public static ActivityUserMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMessageListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityUserMessageListBinding)bind(component, view, R.layout.activity_user_message_list);
  }
}
