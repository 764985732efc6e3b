/*
 * Wraps hk_playback_view_controller for inflation or binding, and exposes no view fields or
 * variables beyond the root that ViewDataBinding holds. Each inflate or bind overload without a
 * component supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated
 * version. That version passes R.layout.hk_playback_view_controller to ViewDataBinding, which
 * returns the concrete subclass.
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
 * Playback controller container; the layout has no bound views.
 */
public abstract class HkPlaybackViewControllerBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 local fields because nothing in this layout is observed.
   */
  protected HkPlaybackViewControllerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HkPlaybackViewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HkPlaybackViewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the caller adds the
    // view later.
    return ViewDataBinding.<HkPlaybackViewControllerBinding>inflateInternal(inflater, R.layout.hk_playback_view_controller, root, attachToRoot, component);
  }

  @NonNull
  public static HkPlaybackViewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HkPlaybackViewControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given here, so the inflated root has no layout parameters from a container
    // until it is added to one.
    return ViewDataBinding.<HkPlaybackViewControllerBinding>inflateInternal(inflater, R.layout.hk_playback_view_controller, null, false, component);
  }

  @NonNull
  public static HkPlaybackViewControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HkPlaybackViewControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of hk_playback_view_controller.
    return (HkPlaybackViewControllerBinding)bind(component, view, R.layout.hk_playback_view_controller);
  }
}
