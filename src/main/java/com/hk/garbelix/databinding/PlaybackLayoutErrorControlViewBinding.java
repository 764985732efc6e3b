/*
 * Abstract data-binding holder for the playback_layout_error_control_view layout, which has three
 * typed views: ivBackLand, message and statusBtn. Callers get an instance only through the static
 * inflate and bind methods. These pass the layout ID to ViewDataBinding, which creates the
 * subclass in PlaybackLayoutErrorControlViewBindingImpl. The root gets no field here; the subclass
 * keeps it privately.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public abstract class PlaybackLayoutErrorControlViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView statusBtn;

  /**
   * The subclass passes the ImageView and the two TextViews from slots 1 to 3 of its mapped array,
   * and 0 for _localFieldCount.
   */
  protected PlaybackLayoutErrorControlViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackLand, TextView message, TextView statusBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackLand = ivBackLand;
    this.message = message;
    this.statusBtn = statusBtn;
  }

  @NonNull
  public static PlaybackLayoutErrorControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackLayoutErrorControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so the library adds the inflated view to root itself when it
    // is true.
    return ViewDataBinding.<PlaybackLayoutErrorControlViewBinding>inflateInternal(inflater, R.layout.playback_layout_error_control_view, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackLayoutErrorControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackLayoutErrorControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the caller must add getRoot() to a container.
    return ViewDataBinding.<PlaybackLayoutErrorControlViewBinding>inflateInternal(inflater, R.layout.playback_layout_error_control_view, null, false, component);
  }

  public static PlaybackLayoutErrorControlViewBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackLayoutErrorControlViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding registered for this layout ID, and the cast assumes
    // it is this type.
    return (PlaybackLayoutErrorControlViewBinding)bind(component, view, R.layout.playback_layout_error_control_view);
  }
}
