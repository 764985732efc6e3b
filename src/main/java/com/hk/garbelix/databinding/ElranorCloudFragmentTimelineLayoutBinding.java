/*
 * Declares the binding of the cloud playback timeline layout,
 * R.layout.elranor_cloud_fragment_timeline_layout, to a CloudPlayBackViewModel. It keeps the
 * layout's three views that have ids. Its static inflate and bind methods build an instance from
 * that layout through ViewDataBinding, passing DataBindingUtil's default component when the caller
 * gives none. The subclass implements setViewModel, storing the model in mViewModel and refreshing
 * the views; getViewModel only reads that field.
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

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.timeview.PlayerTimeLineView;

public abstract class ElranorCloudFragmentTimelineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTimeLineIndicatorContainer;

  @NonNull
  public final PlayerTimeLineView timeLineView;

  @NonNull
  public final TextView tvCurrentDate;

  /**
   * Bindable, so notifyPropertyChanged for the view model reaches observers; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected com.hk.garbelix.viewmodel.CloudPlayBackViewModel mViewModel;

  /**
   * Takes the views the subclass has already found in the inflated tree; _localFieldCount is how
   * many observable values the subclass tracks, one in
   * ElranorCloudFragmentTimelineLayoutBindingImpl.
   */
  protected ElranorCloudFragmentTimelineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTimeLineIndicatorContainer,
      PlayerTimeLineView timeLineView, TextView tvCurrentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimeLineIndicatorContainer = llTimeLineIndicatorContainer;
    this.timeLineView = timeLineView;
    this.tvCurrentDate = tvCurrentDate;
  }

  public abstract void setViewModel(@Nullable
      com.hk.garbelix.viewmodel.CloudPlayBackViewModel viewModel);

  @Nullable
  public com.hk.garbelix.viewmodel.CloudPlayBackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ElranorCloudFragmentTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCloudFragmentTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElranorCloudFragmentTimelineLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_timeline_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, since the overload it reaches passes null and
   * false.
   */
  @NonNull
  public static ElranorCloudFragmentTimelineLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCloudFragmentTimelineLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ElranorCloudFragmentTimelineLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_timeline_layout, null, false, component);
  }

  public static ElranorCloudFragmentTimelineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from this layout; the bind with the default component goes
   * through here too.
   */
  @Deprecated
  public static ElranorCloudFragmentTimelineLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ElranorCloudFragmentTimelineLayoutBinding)bind(component, view, R.layout.elranor_cloud_fragment_timeline_layout);
  }
}
