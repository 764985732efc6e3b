/*
 * Abstract data-binding holder for playback_layout_second_video_error_control_view with no view
 * fields. Callers reach the tree only through ViewDataBinding's getRoot. The static inflate and
 * bind methods pass the layout ID to ViewDataBinding, which creates the subclass in
 * PlaybackLayoutSecondVideoErrorControlViewBindingImpl. The default component is used unless one
 * is passed to a deprecated overload.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public abstract class PlaybackLayoutSecondVideoErrorControlViewBinding extends ViewDataBinding {
  /**
   * There are no views to receive; the subclass passes 0 for _localFieldCount.
   */
  protected PlaybackLayoutSecondVideoErrorControlViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlaybackLayoutSecondVideoErrorControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackLayoutSecondVideoErrorControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is passed through, so the library adds the view to root itself when it is true.
    return ViewDataBinding.<PlaybackLayoutSecondVideoErrorControlViewBinding>inflateInternal(inflater, R.layout.playback_layout_second_video_error_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackLayoutSecondVideoErrorControlViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackLayoutSecondVideoErrorControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false leaves adding getRoot() to a container to the caller.
    return ViewDataBinding.<PlaybackLayoutSecondVideoErrorControlViewBinding>inflateInternal(inflater, R.layout.playback_layout_second_video_error_control_view, null, false, component);
  }

  public static PlaybackLayoutSecondVideoErrorControlViewBinding bind(@NonNull View view) {
    // Binds an existing tree with the default component, the same one inflate uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackLayoutSecondVideoErrorControlViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding registered for this layout ID, and the cast
    // expects this type.
    return (PlaybackLayoutSecondVideoErrorControlViewBinding)bind(component, view, R.layout.playback_layout_second_video_error_control_view);
  }
}
