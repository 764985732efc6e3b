/*
 * Declares the binding type for the main cloud playback layout. Public final fields give direct
 * access to its views and to the bindings of two included layouts. The playerViewModel and host
 * variables are held in protected @Bindable fields that subclasses set through the abstract
 * setters. The inflate and bind factories all resolve to elranor_cloud_fragment_layout, and when
 * no component is given they default to DataBindingUtil.getDefaultComponent().
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.fragment.ElraNorCloudFragment;
import com.hk.garbelix.util.ad.AdBannerView;
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel;
import com.hk.garbelix.widget.player.aliyun.videoview.ElraNorAliyunPlayBackVideoView;
import com.hk.garbelix.widget.view.ScreenshotNotifyView;
import com.hk.garbelix.widget.yifan.YifanBannerView;

/**
 * Binding for elranor_cloud_fragment_layout. The view fields are assigned once in the constructor
 * and never change.
 */
public abstract class ElranorCloudFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Binding for an included layout; the subclass forwards host, lifecycle owner, invalidation and
   * pending-binding checks to it.
   */
  @NonNull
  public final LayoutPlaybackActionContainerBinding actionContainer;

  /**
   * Binding for the second included layout, which receives both the host and the view model.
   */
  @NonNull
  public final LayoutPlaybackDateChangeContainerBinding dateChangeContainer;

  @NonNull
  public final AdBannerView expressContainer;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final ImageView ivPullOutIcon;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScreenshotNotifyView screenshotPopView;

  @NonNull
  public final ElraNorAliyunPlayBackVideoView secondVideoView;

  @NonNull
  public final ConstraintLayout timeLineContainer;

  @NonNull
  public final FrameLayout verticalTimeLineContainer;

  @NonNull
  public final ElraNorAliyunPlayBackVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final FrameLayout videoViewLoadSirContainer;

  @NonNull
  public final RelativeLayout videoViewParent;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  @NonNull
  public final View viewPullOut;

  @NonNull
  public final YifanBannerView yifanPlayBackBanner;

  /**
   * Written only by the subclass's setPlayerViewModel; it may be null until a view model is set.
   */
  @Bindable
  protected CloudPlayBackViewModel mPlayerViewModel;

  /**
   * Read when the pull-out icon is clicked, to call slideMenuClick; a null value makes the click
   * do nothing.
   */
  @Bindable
  protected ElraNorCloudFragment mHost;

  /**
   * The argument order must match the order in which the subclass constructor casts its bindings
   * array slots.
   */
  protected ElranorCloudFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPlaybackActionContainerBinding actionContainer,
      LayoutPlaybackDateChangeContainerBinding dateChangeContainer, AdBannerView expressContainer,
      ConstraintLayout innerContainer, ImageView ivPullOutIcon, ConstraintLayout rootContainer,
      ScreenshotNotifyView screenshotPopView, ElraNorAliyunPlayBackVideoView secondVideoView,
      ConstraintLayout timeLineContainer, FrameLayout verticalTimeLineContainer,
      ElraNorAliyunPlayBackVideoView videoView, FrameLayout videoViewContainer,
      FrameLayout videoViewLoadSirContainer, RelativeLayout videoViewParent,
      ConstraintLayout viewPagerContainer, View viewPullOut, YifanBannerView yifanPlayBackBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.dateChangeContainer = dateChangeContainer;
    this.expressContainer = expressContainer;
    this.innerContainer = innerContainer;
    this.ivPullOutIcon = ivPullOutIcon;
    this.rootContainer = rootContainer;
    this.screenshotPopView = screenshotPopView;
    this.secondVideoView = secondVideoView;
    this.timeLineContainer = timeLineContainer;
    this.verticalTimeLineContainer = verticalTimeLineContainer;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
    this.videoViewLoadSirContainer = videoViewLoadSirContainer;
    this.videoViewParent = videoViewParent;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPullOut = viewPullOut;
    this.yifanPlayBackBanner = yifanPlayBackBanner;
  }

  /**
   * The implementation stores the value, marks a dirty bit and requests a rebind. The view model
   * reaches the included binding only during the next binding pass.
   */
  public abstract void setPlayerViewModel(@Nullable CloudPlayBackViewModel playerViewModel);

  @Nullable
  public CloudPlayBackViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  /**
   * Like the view-model setter; the host is passed to both included bindings on the next pass.
   */
  public abstract void setHost(@Nullable ElraNorCloudFragment host);

  @Nullable
  public ElraNorCloudFragment getHost() {
    return mHost;
  }

  @NonNull
  public static ElranorCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ElranorCloudFragmentLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ElranorCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back unattached.
    return ViewDataBinding.<ElranorCloudFragmentLayoutBinding>inflateInternal(inflater, R.layout.elranor_cloud_fragment_layout, null, false, component);
  }

  public static ElranorCloudFragmentLayoutBinding bind(@NonNull View view) {
    // Uses the default component; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElranorCloudFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of elranor_cloud_fragment_layout.
    return (ElranorCloudFragmentLayoutBinding)bind(component, view, R.layout.elranor_cloud_fragment_layout);
  }
}
