/*
 * Typed handle to the views of the card playback action layout, plus the fragment that handles
 * their clicks. Every static inflate and bind overload ends at the same layout resource through
 * ViewDataBinding. The overloads without a component argument pass DataBindingUtil's default
 * component. A subclass must implement setHost, and getHost returns the protected mHost field that
 * setHost stores.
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
import com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment;
import com.hk.garbelix.widget.view.NCircleProgressView;

public abstract class LayoutCardPlaybackActionContainerBinding extends ViewDataBinding {
  /**
   * Root ConstraintLayout of the action layout; the private subclass constructor fills it from
   * slot 0 of the mapped views.
   */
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

  /**
   * Fragment that receives the click callbacks. It is protected so the subclass's setHost can
   * write it, and it stays null until a host is set.
   */
  @Bindable
  protected ElraNorNewCardPlayBackFragment mHost;

  /**
   * Subclasses pass in views they have already looked up in the inflated layout. Each one is
   * stored in a final field, so callers reach the views directly instead of calling findViewById.
   */
  protected LayoutCardPlaybackActionContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionContainer, NCircleProgressView downloadProgress,
      Group downloadProgressGroup, ImageView ivDownloadCancelIcon, ImageView ivDownloadVideoIcon,
      ImageView ivRecordVideoIcon, ImageView ivScreenShotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.downloadProgress = downloadProgress;
    this.downloadProgressGroup = downloadProgressGroup;
    this.ivDownloadCancelIcon = ivDownloadCancelIcon;
    this.ivDownloadVideoIcon = ivDownloadVideoIcon;
    this.ivRecordVideoIcon = ivRecordVideoIcon;
    this.ivScreenShotIcon = ivScreenShotIcon;
  }

  public abstract void setHost(@Nullable ElraNorNewCardPlayBackFragment host);

  @Nullable
  public ElraNorNewCardPlayBackFragment getHost() {
    return mHost;
  }

  @NonNull
  public static LayoutCardPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component. The result is the same as
    // inflating the layout resource directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root for its
    // layout parameters.
    return ViewDataBinding.<LayoutCardPlaybackActionContainerBinding>inflateInternal(inflater, R.layout.layout_card_playback_action_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPlaybackActionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<LayoutCardPlaybackActionContainerBinding>inflateInternal(inflater, R.layout.layout_card_playback_action_container, null, false, component);
  }

  public static LayoutCardPlaybackActionContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardPlaybackActionContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the action layout resource named here.
    return (LayoutCardPlaybackActionContainerBinding)bind(component, view, R.layout.layout_card_playback_action_container);
  }
}
