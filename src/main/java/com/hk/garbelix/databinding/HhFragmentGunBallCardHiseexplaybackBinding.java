/*
 * Declares the data-binding base type for a second card playback layout, with the same eleven view
 * and sub-layout references as the other card binding. The inflate overloads either fall back to
 * the default component or take one explicitly, and all of them inflate this layout's resource
 * through ViewDataBinding. bind wraps a view that is already inflated. The concrete subclass that
 * maps the views calls the protected constructor, which assigns every field once.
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
 * Abstract: callers receive a subclass instance through inflate or bind.
 */
public abstract class HhFragmentGunBallCardHiseexplaybackBinding extends ViewDataBinding {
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
   * _localFieldCount is forwarded to ViewDataBinding to size its observable-field tracking; the
   * remaining arguments become the final fields as they are.
   */
  protected HhFragmentGunBallCardHiseexplaybackBinding(Object _bindingComponent, View _root,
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
  public static HhFragmentGunBallCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up the default DataBindingComponent, null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhFragmentGunBallCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource and binds it; root is used for layout parameters and, if
    // attachToRoot is true, as the parent the view is added to.
    return ViewDataBinding.<HhFragmentGunBallCardHiseexplaybackBinding>inflateInternal(inflater, R.layout.hh_fragment_gun_ball_card_hiseexplayback, root, attachToRoot, component);
  }

  @NonNull
  public static HhFragmentGunBallCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in the no-parent inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HhFragmentGunBallCardHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root is returned detached.
    return ViewDataBinding.<HhFragmentGunBallCardHiseexplaybackBinding>inflateInternal(inflater, R.layout.hh_fragment_gun_ball_card_hiseexplayback, null, false, component);
  }

  public static HhFragmentGunBallCardHiseexplaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HhFragmentGunBallCardHiseexplaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind resolved this layout id to this layout's subclass.
    return (HhFragmentGunBallCardHiseexplaybackBinding)bind(component, view, R.layout.hh_fragment_gun_ball_card_hiseexplayback);
  }
}
