/*
 * Declares the typed handle for the cloud download layout: nine views, a cloud host fragment and a
 * cloud playback view model. The static inflate and bind methods pass this layout's resource id to
 * the data binding library and return its concrete subclass, which implements the two setters.
 * Callers set the host and the view model after inflating, and the getters return whatever was
 * last assigned.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.fragment.ElraNorCloudDownloadFragment;
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel;
import com.hk.garbelix.widget.view.timeview.DownloadSeekView;

/**
 * Abstract binding for elranor_cloud_fragment_download_layout. The views are final and set once in
 * the constructor; both variables start null.
 */
public abstract class ElranorCloudFragmentDownloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownloadCancel;

  @NonNull
  public final Button btnDownloadStart;

  @NonNull
  public final DownloadSeekView downloadTimeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDownloadSelectedDuration;

  @NonNull
  public final TextView tvDownloadSelectedRange;

  @NonNull
  public final TextView tvDownloadSelectedRangeString;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvDownloadTitle;

  /**
   * Host fragment for this screen; getHost returns it and only setHost replaces it.
   */
  @Bindable
  protected ElraNorCloudDownloadFragment mHost;

  /**
   * Cloud playback view model; getPlayerViewModel returns it and only setPlayerViewModel replaces
   * it.
   */
  @Bindable
  protected CloudPlayBackViewModel mPlayerViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers; each
   * view argument is stored unchanged.
   */
  protected ElranorCloudFragmentDownloadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownloadCancel, Button btnDownloadStart,
      DownloadSeekView downloadTimeView, NestedScrollView scrollView,
      TextView tvDownloadSelectedDuration, TextView tvDownloadSelectedRange,
      TextView tvDownloadSelectedRangeString, TextView tvDownloadTips, TextView tvDownloadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnDownloadStart = btnDownloadStart;
    this.downloadTimeView = downloadTimeView;
    this.scrollView = scrollView;
    this.tvDownloadSelectedDuration = tvDownloadSelectedDuration;
    this.tvDownloadSelectedRange = tvDownloadSelectedRange;
    this.tvDownloadSelectedRangeString = tvDownloadSelectedRangeString;
    this.tvDownloadTips = tvDownloadTips;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  /**
   * Abstract; the concrete subclass supplies the storing and rebind logic.
   */
  public abstract void setHost(@Nullable ElraNorCloudDownloadFragment host);

  @Nullable
  public ElraNorCloudDownloadFragment getHost() {
    return mHost;
  }

  /**
   * Abstract in the same way; the getter below reads back only what the subclass stored.
   */
  public abstract void setPlayerViewModel(@Nullable CloudPlayBackViewModel playerViewModel);

  @Nullable
  public CloudPlayBackViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  /**
   * Delegates with the default binding component; attachToRoot decides whether the new root is
   * added to root.
   */
  @NonNull
  public static ElranorCloudFragmentDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call that takes a parent ends here, passing this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static ElranorCloudFragmentDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElranorCloudFragmentDownloadLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_download_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached.
   */
  @NonNull
  public static ElranorCloudFragmentDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCloudFragmentDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation; false is passed for attachment because there is no root to attach to.
    return ViewDataBinding.<ElranorCloudFragmentDownloadLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_download_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static ElranorCloudFragmentDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElranorCloudFragmentDownloadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns this binding type for this layout's resource id.
    return (ElranorCloudFragmentDownloadLayoutBinding)bind(component, view, R.layout.elranor_cloud_fragment_download_layout);
  }
}
