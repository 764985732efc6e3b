/*
 * Declares the data-binding base type for a card playback layout, with the same loading, content,
 * close and status-panel references as the activity layouts but no titlebar field. The static
 * inflate and bind methods delegate to ViewDataBinding, which creates the concrete subclass for
 * this layout id and returns it cast to this type. Every field is assigned once, in the
 * constructor that the subclass calls.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NCircleProgressView;

/**
 * Abstract: a subclass that maps the inflated views supplies the instances.
 */
public abstract class HhFragmentCardHiseexplaybackBinding extends ViewDataBinding {
  @NonNull
  public final NCircleProgressView cpvLoading;

  @NonNull
  public final LayoutVideoLandTitlebarBinding horizontalTitlebar;

  @NonNull
  public final RelativeLayout htlvContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final RelativeLayout reLoading;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ViewNoOpenCloudBinding viewNoOpenCloud;

  @NonNull
  public final ViewNoOpenCloudLandBinding viewNoOpenCloudLand;

  @NonNull
  public final ViewNoSdcardLandBinding viewNoSdcardLand;

  @NonNull
  public final ViewOfflineBinding viewOffline;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * subclass may track.
   */
  protected HhFragmentCardHiseexplaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NCircleProgressView cpvLoading,
      LayoutVideoLandTitlebarBinding horizontalTitlebar, RelativeLayout htlvContent,
      ImageView ivClose, RelativeLayout reContent, RelativeLayout reLoading, TextView tvContent,
      ViewNoOpenCloudBinding viewNoOpenCloud, ViewNoOpenCloudLandBinding viewNoOpenCloudLand,
      ViewNoSdcardLandBinding viewNoSdcardLand, ViewOfflineBinding viewOffline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpvLoading = cpvLoading;
    this.horizontalTitlebar = horizontalTitlebar;
    this.htlvContent = htlvContent;
    this.ivClose = ivClose;
    this.reContent = reContent;
    this.reLoading = reLoading;
    this.tvContent = tvContent;
    this.viewNoOpenCloud = viewNoOpenCloud;
    this.viewNoOpenCloudLand = viewNoOpenCloudLand;
    this.viewNoSdcardLand = viewNoSdcardLand;
    this.viewOffline = viewOffline;
  }

  @NonNull
  public static HhFragmentCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhFragmentCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds the result; with attachToRoot true
    // the new view is also added to root.
    return ViewDataBinding.<HhFragmentCardHiseexplaybackBinding>inflateInternal(inflater, R.layout.hh_fragment_card_hiseexplayback, root, attachToRoot, component);
  }

  @NonNull
  public static HhFragmentCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhFragmentCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and false, the root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<HhFragmentCardHiseexplaybackBinding>inflateInternal(inflater, R.layout.hh_fragment_card_hiseexplayback, null, false, component);
  }

  public static HhFragmentCardHiseexplaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhFragmentCardHiseexplaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this view and layout id, and the cast relies
    // on that being this layout's subclass.
    return (HhFragmentCardHiseexplaybackBinding)bind(component, view, R.layout.hh_fragment_card_hiseexplayback);
  }
}
