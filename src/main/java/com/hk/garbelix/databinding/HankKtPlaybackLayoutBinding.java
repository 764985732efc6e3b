/*
 * Wraps hank_kt_playback_layout for inflation or binding, with no view fields and no variables, so
 * an instance mainly supplies the root view through getRoot. The inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated counterparts. Those pass the layout id to ViewDataBinding, which builds the concrete
 * subclass.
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

/**
 * Playback page container; the layout has no bound views.
 */
public abstract class HankKtPlaybackLayoutBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding, and the subclass passes 0 because it
   * observes nothing.
   */
  protected HankKtPlaybackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HankKtPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HankKtPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<HankKtPlaybackLayoutBinding>inflateInternal(inflater, R.layout.hank_kt_playback_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HankKtPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HankKtPlaybackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach getRoot() itself.
    return ViewDataBinding.<HankKtPlaybackLayoutBinding>inflateInternal(inflater, R.layout.hank_kt_playback_layout, null, false, component);
  }

  @NonNull
  public static HankKtPlaybackLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HankKtPlaybackLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of hank_kt_playback_layout.
    return (HankKtPlaybackLayoutBinding)bind(component, view, R.layout.hank_kt_playback_layout);
  }
}
