/*
 * Declares the typed handle for the card download screen layout: nine view references, two
 * bindable variables and static factories that inflate or attach the layout. Every factory passes
 * this layout's resource id to the data binding library's inflateInternal or bind, and the library
 * returns a concrete subclass that implements both setters. Callers inflate or bind first, then
 * assign the host fragment and the view model, so that button clicks and the tips text have
 * something to read.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.fragment.ElraNorCardDownloadFragment;
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel;
import com.hk.garbelix.widget.view.timeview.DownloadSeekView;

/**
 * The concrete subclass must implement setHost and setCardPlaybackViewModel so that assigning a
 * variable also marks the binding dirty and schedules a rebind; the getters here only return the
 * stored field.
 */
public abstract class ElranorCardFragmentDownloadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownloadCancel;

  @NonNull
  public final Button btnDownloadStart;

  @NonNull
  public final DownloadSeekView downloadTimeView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDownloadSelectedDuration;

  @NonNull
  public final TextView tvDownloadSelectedRange;

  @NonNull
  public final TextView tvDownloadSelectedRangeString;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvDownloadTitle;

  /**
   * Host fragment that is read when a button is clicked; it stays null until setHost is called.
   */
  @Bindable
  protected ElraNorCardDownloadFragment mHost;

  /**
   * View model whose storage type decides the tips text; it stays null until
   * setCardPlaybackViewModel is called.
   */
  @Bindable
  protected CardMainPlayBackViewModel mCardPlaybackViewModel;

  /**
   * Receives views that the subclass has already located and stores each one unchanged in a final
   * field, so the layout must contain every one of them.
   */
  protected ElranorCardFragmentDownloadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownloadCancel, Button btnDownloadStart,
      DownloadSeekView downloadTimeView, NestedScrollView scrollView,
      TextView tvDownloadSelectedDuration, TextView tvDownloadSelectedRange,
      TextView tvDownloadSelectedRangeString, TextView tvDownloadTips, TextView tvDownloadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnDownloadStart = btnDownloadStart;
    this.downloadTimeView = downloadTimeView;
    this.scrollView = scrollView;
    this.tvDownloadSelectedDuration = tvDownloadSelectedDuration;
    this.tvDownloadSelectedRange = tvDownloadSelectedRange;
    this.tvDownloadSelectedRangeString = tvDownloadSelectedRangeString;
    this.tvDownloadTips = tvDownloadTips;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  public abstract void setHost(@Nullable ElraNorCardDownloadFragment host);

  @Nullable
  public ElraNorCardDownloadFragment getHost() {
    return mHost;
  }

  public abstract void setCardPlaybackViewModel(
      @Nullable CardMainPlayBackViewModel cardPlaybackViewModel);

  @Nullable
  public CardMainPlayBackViewModel getCardPlaybackViewModel() {
    return mCardPlaybackViewModel;
  }

  /**
   * Uses the default binding component; attachToRoot true adds the inflated root to root, while
   * false only uses root for layout parameters.
   */
  @NonNull
  public static ElranorCardFragmentDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCardFragmentDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate calls that take a parent end here, with this layout's resource id.
    return ViewDataBinding.<ElranorCardFragmentDownloadLayoutBinding>inflateInternal(inflater, R.layout.elranor_card_fragment_download_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ElranorCardFragmentDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ElranorCardFragmentDownloadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ElranorCardFragmentDownloadLayoutBinding>inflateInternal(inflater, R.layout.elranor_card_fragment_download_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the library finds the binding by this layout's
   * resource id, so the view must be that layout's root.
   */
  public static ElranorCardFragmentDownloadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElranorCardFragmentDownloadLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ElranorCardFragmentDownloadLayoutBinding)bind(component, view, R.layout.elranor_card_fragment_download_layout);
  }
}
