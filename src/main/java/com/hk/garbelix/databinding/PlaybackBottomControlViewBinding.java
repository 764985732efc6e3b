/*
 * Declares typed fields for the sixteen views of the playback_bottom_control_view data-binding
 * layout: a FrameLayout root, two ConstraintLayout containers, two Group views, eight ImageViews
 * and three TextViews. The class is abstract, and the views arrive through the constructor from
 * the subclass in PlaybackBottomControlViewBindingImpl. Every static inflate and bind method
 * passes this layout's resource ID to ViewDataBinding, which creates that subclass. The
 * non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public abstract class PlaybackBottomControlViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnScreenShot;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final Group groupForward;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final Group titleContainerLandGroup;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLand;

  /**
   * Receives views the subclass has already found and cast. The subclass passes 0 for
   * _localFieldCount and keeps the views in the same parameter order as the fields.
   */
  protected PlaybackBottomControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContainer, ImageView btnForward, ImageView btnFullScreen,
      ImageView btnMute, ImageView btnPlay, ImageView btnRecord, ImageView btnRewind,
      ImageView btnScreenShot, TextView btnSpeed, Group groupForward, ImageView ivBackLand,
      FrameLayout rootContainer, ConstraintLayout titleContainer, Group titleContainerLandGroup,
      TextView tvTitle, TextView tvTitleLand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnForward = btnForward;
    this.btnFullScreen = btnFullScreen;
    this.btnMute = btnMute;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnRewind = btnRewind;
    this.btnScreenShot = btnScreenShot;
    this.btnSpeed = btnSpeed;
    this.groupForward = groupForward;
    this.ivBackLand = ivBackLand;
    this.rootContainer = rootContainer;
    this.titleContainer = titleContainer;
    this.titleContainerLandGroup = titleContainerLandGroup;
    this.tvTitle = tvTitle;
    this.tvTitleLand = tvTitleLand;
  }

  @NonNull
  public static PlaybackBottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the app-wide component, or null if none was set.
    // Both cases are passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackBottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its ID. attachToRoot is
    // passed through, so the library itself adds the view to root when true.
    return ViewDataBinding.<PlaybackBottomControlViewBinding>inflateInternal(inflater, R.layout.playback_bottom_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackBottomControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackBottomControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree, whose root the caller must add to a
    // container itself.
    return ViewDataBinding.<PlaybackBottomControlViewBinding>inflateInternal(inflater, R.layout.playback_bottom_control_view, null, false, component);
  }

  public static PlaybackBottomControlViewBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, this uses the default component like the inflate
    // overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackBottomControlViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding registered for this layout ID. The cast
    // assumes that registration produces this type.
    return (PlaybackBottomControlViewBinding)bind(component, view, R.layout.playback_bottom_control_view);
  }
}
