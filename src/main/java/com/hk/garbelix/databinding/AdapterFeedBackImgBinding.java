/*
 * Declares the data-binding form of the adapter_feed_back_img layout, exposing its single
 * PhotoView as ivContent. Every static inflate and bind overload passes the layout id to the Data
 * Binding library's internal inflate or bind. When no component is given, the default component
 * registered with DataBindingUtil is used. The concrete binding object comes from the library's
 * lookup for that layout id, which is why each result is cast or typed to this class.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.hk.garbelix.R;

public abstract class AdapterFeedBackImgBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The subclass shown
   * passes 0.
   */
  protected AdapterFeedBackImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
  }

  @NonNull
  public static AdapterFeedBackImgBinding inflate(@NonNull LayoutInflater inflater,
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
  public static AdapterFeedBackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library unchanged. A true value needs a non-null root.
    return ViewDataBinding.<AdapterFeedBackImgBinding>inflateInternal(inflater, R.layout.adapter_feed_back_img, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFeedBackImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterFeedBackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterFeedBackImgBinding>inflateInternal(inflater, R.layout.adapter_feed_back_img, null, false, component);
  }

  @NonNull
  public static AdapterFeedBackImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static AdapterFeedBackImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_feed_back_img, because the
    // library resolves the binding class from that layout id.
    return (AdapterFeedBackImgBinding)bind(component, view, R.layout.adapter_feed_back_img);
  }
}
