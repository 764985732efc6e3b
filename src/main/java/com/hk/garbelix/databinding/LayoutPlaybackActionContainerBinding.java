/*
 * Declares the data-binding class for layout_playback_action_container, an abstract
 * ViewDataBinding. It holds the action container, a circular download progress view, a Group for
 * it and four icon images, plus a bindable ElraNorCloudFragment host. Every factory method goes
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with a binding component. That
 * component is either DataBindingUtil's default or one passed to the deprecated overloads. A
 * concrete subclass implements setHost.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.fragment.ElraNorCloudFragment;
import com.hk.garbelix.widget.view.NCircleProgressView;

public abstract class LayoutPlaybackActionContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final NCircleProgressView downloadProgress;

  @NonNull
  public final Group downloadProgressGroup;

  @NonNull
  public final ImageView ivDownloadCancelIcon;

  @NonNull
  public final ImageView ivDownloadVideoIcon;

  @NonNull
  public final ImageView ivRecordVideoIcon;

  @NonNull
  public final ImageView ivScreenShotIcon;

  @Bindable
  protected ElraNorCloudFragment mHost;

  protected LayoutPlaybackActionContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer, NCircleProgressView downloadProgress,
      Group downloadProgressGroup, ImageView ivDownloadCancelIcon, ImageView ivDownloadVideoIcon,
      ImageView ivRecordVideoIcon, ImageView ivScreenShotIcon) {
    // The component, root and local field count are passed through unchanged to ViewDataBinding
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.downloadProgress = downloadProgress;
    this.downloadProgressGroup = downloadProgressGroup;
    this.ivDownloadCancelIcon = ivDownloadCancelIcon;
    this.ivDownloadVideoIcon = ivDownloadVideoIcon;
    this.ivRecordVideoIcon = ivRecordVideoIcon;
    this.ivScreenShotIcon = ivScreenShotIcon;
  }

  /**
   * Accepts null, as the annotation allows; the getter below returns whatever mHost currently
   * holds.
   */
  public abstract void setHost(@Nullable ElraNorCloudFragment host);

  @Nullable
  public ElraNorCloudFragment getHost() {
    return mHost;
  }

  @NonNull
  public static LayoutPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated ones that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal through attachToRoot
    // rather than done with addView.
    return ViewDataBinding.<LayoutPlaybackActionContainerBinding>inflateInternal(inflater, R.layout.layout_playback_action_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlaybackActionContainerBinding>inflateInternal(inflater, R.layout.layout_playback_action_container, null, false, component);
  }

  public static LayoutPlaybackActionContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaybackActionContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here names the layout the view is expected to come from, and the
    // general binding returned is cast to this type.
    return (LayoutPlaybackActionContainerBinding)bind(component, view, R.layout.layout_playback_action_container);
  }
}
