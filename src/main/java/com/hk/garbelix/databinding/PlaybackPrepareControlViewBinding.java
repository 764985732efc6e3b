/*
 * Abstract data-binding holder for playback_prepare_control_view, which has three typed views:
 * btnPlay (an ImageView), loading (a ProgressBar) and tvLoading (a TextView). The views are passed
 * in through the protected constructor by the binding class that the library maps to this layout
 * ID. The static inflate and bind methods hand that ID to ViewDataBinding. The non-deprecated
 * overloads add DataBindingUtil's default component.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public abstract class PlaybackPrepareControlViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvLoading;

  /**
   * Views must arrive already found and cast, in the order btnPlay, loading, tvLoading.
   */
  protected PlaybackPrepareControlViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnPlay, ProgressBar loading, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.loading = loading;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static PlaybackPrepareControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackPrepareControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the library adds the inflated view to root itself when it
    // is true.
    return ViewDataBinding.<PlaybackPrepareControlViewBinding>inflateInternal(inflater, R.layout.playback_prepare_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackPrepareControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackPrepareControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add getRoot() to a container.
    return ViewDataBinding.<PlaybackPrepareControlViewBinding>inflateInternal(inflater, R.layout.playback_prepare_control_view, null, false, component);
  }

  public static PlaybackPrepareControlViewBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackPrepareControlViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding registered for this layout ID, and the cast assumes
    // it is this type.
    return (PlaybackPrepareControlViewBinding)bind(component, view, R.layout.playback_prepare_control_view);
  }
}
