/*
 * Abstract data-binding view of the adapter_feed_back_pic layout, which shows either a picture
 * panel with a clear button or an empty placeholder. It exposes four views and two bindable
 * variables, an item and a host adapter. The setters for those variables are abstract so the
 * concrete subclass can record what changed and schedule a rebind. All inflate and bind overloads
 * hand the layout id to the Data Binding library, using the default component when none is
 * supplied.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.FeedBackPicAdapter;
import com.hk.garbelix.bean.FeedBackPicBean;

public abstract class AdapterFeedBackPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClearVideo;

  @NonNull
  public final ImageView ivContnent;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RelativeLayout rlImgContent;

  /**
   * Read by the subclass's executeBindings to choose visibilities. It is also passed to the host's
   * gotoDelete on a click, and it may be null.
   */
  @Bindable
  protected FeedBackPicBean mItem;

  /**
   * Receives clicks on ivClearVideo. While it is null, a click does nothing.
   */
  @Bindable
  protected FeedBackPicAdapter mHost;

  protected AdapterFeedBackPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClearVideo, ImageView ivContnent, RelativeLayout rlEmptyView,
      RelativeLayout rlImgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClearVideo = ivClearVideo;
    this.ivContnent = ivContnent;
    this.rlEmptyView = rlEmptyView;
    this.rlImgContent = rlImgContent;
  }

  /**
   * Implementations store the item and request a rebind. The views change on the next binding
   * pass, not during this call.
   */
  public abstract void setItem(@Nullable FeedBackPicBean item);

  @Nullable
  public FeedBackPicBean getItem() {
    // Returns the last value given to setItem, or null before any call.
    return mItem;
  }

  public abstract void setHost(@Nullable FeedBackPicAdapter host);

  @Nullable
  public FeedBackPicAdapter getHost() {
    return mHost;
  }

  @NonNull
  public static AdapterFeedBackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component is registered with DataBindingUtil, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterFeedBackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged. A true value requires a non-null root.
    return ViewDataBinding.<AdapterFeedBackPicBinding>inflateInternal(inflater, R.layout.adapter_feed_back_pic, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFeedBackPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterFeedBackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFeedBackPicBinding>inflateInternal(inflater, R.layout.adapter_feed_back_pic, null, false, component);
  }

  @NonNull
  public static AdapterFeedBackPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterFeedBackPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from adapter_feed_back_pic, since the library picks
    // the binding class by that layout id.
    return (AdapterFeedBackPicBinding)bind(component, view, R.layout.adapter_feed_back_pic);
  }
}
