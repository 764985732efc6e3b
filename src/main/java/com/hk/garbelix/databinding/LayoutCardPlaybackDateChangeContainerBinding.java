/*
 * Typed handle to the views of the card playback date layout, together with two bindable
 * variables. The variables are the playback view model, whose state the subclass reads to enable
 * views, and the host fragment that receives clicks. Every static inflate and bind overload ends
 * at the same layout resource through ViewDataBinding. Overloads that omit a component use
 * DataBindingUtil's default one. Subclasses implement both setters, and the getters return the
 * protected fields those setters store.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hk.garbelix.R;
import com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment;
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel;

public abstract class LayoutCardPlaybackDateChangeContainerBinding extends ViewDataBinding {
  /**
   * Group from slot 7 of the mapped views; the subclass clears its tag but binds no value to it.
   */
  @NonNull
  public final Group alarmTypeGroup;

  @NonNull
  public final TextView cbHumanDetection;

  @NonNull
  public final TextView cbMotionDetection;

  @NonNull
  public final ImageView ivCalendarIcon;

  @NonNull
  public final ImageView ivDayAfter;

  @NonNull
  public final ImageView ivDayBefore;

  @NonNull
  public final RadioButton rbEvent;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioGroup rgVideoEventChoose;

  @NonNull
  public final RelativeLayout rlHumanDetection;

  @NonNull
  public final RelativeLayout rlMotionDetection;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * ViewPager2 from slot 8; the subclass binds no value to it.
   */
  @NonNull
  public final ViewPager2 vpTimeLineContainer;

  /**
   * View model whose LiveData values the subclass observes to enable or disable views. It is null
   * until setCardPlayerViewModel is called.
   */
  @Bindable
  protected CardMainPlayBackViewModel mCardPlayerViewModel;

  /**
   * Fragment that receives click callbacks; it is null until setHost is called.
   */
  @Bindable
  protected ElraNorNewCardPlayBackFragment mHost;

  /**
   * Subclasses pass in the views already resolved from the mapped slots. Each one is kept in a
   * final field for direct access.
   */
  protected LayoutCardPlaybackDateChangeContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group alarmTypeGroup, TextView cbHumanDetection,
      TextView cbMotionDetection, ImageView ivCalendarIcon, ImageView ivDayAfter,
      ImageView ivDayBefore, RadioButton rbEvent, RadioButton rbVideo,
      RadioGroup rgVideoEventChoose, RelativeLayout rlHumanDetection,
      RelativeLayout rlMotionDetection, TextView tvSelectedDate, ViewPager2 vpTimeLineContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmTypeGroup = alarmTypeGroup;
    this.cbHumanDetection = cbHumanDetection;
    this.cbMotionDetection = cbMotionDetection;
    this.ivCalendarIcon = ivCalendarIcon;
    this.ivDayAfter = ivDayAfter;
    this.ivDayBefore = ivDayBefore;
    this.rbEvent = rbEvent;
    this.rbVideo = rbVideo;
    this.rgVideoEventChoose = rgVideoEventChoose;
    this.rlHumanDetection = rlHumanDetection;
    this.rlMotionDetection = rlMotionDetection;
    this.tvSelectedDate = tvSelectedDate;
    this.vpTimeLineContainer = vpTimeLineContainer;
  }

  /**
   * An implementation must store the model in mCardPlayerViewModel and schedule a rebind so the
   * enabled states follow the new model.
   */
  public abstract void setCardPlayerViewModel(@Nullable CardMainPlayBackViewModel cardPlayerViewModel);

  @Nullable
  public CardMainPlayBackViewModel getCardPlayerViewModel() {
    return mCardPlayerViewModel;
  }

  /**
   * An implementation must store the fragment in mHost, which the click handlers read when a click
   * happens.
   */
  public abstract void setHost(@Nullable ElraNorNewCardPlayBackFragment host);

  @Nullable
  public ElraNorNewCardPlayBackFragment getHost() {
    return mHost;
  }

  @NonNull
  public static LayoutCardPlaybackDateChangeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPlaybackDateChangeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the date layout resource; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<LayoutCardPlaybackDateChangeContainerBinding>inflateInternal(inflater, R.layout.layout_card_playback_date_change_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardPlaybackDateChangeContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardPlaybackDateChangeContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned views are unattached.
    return ViewDataBinding.<LayoutCardPlaybackDateChangeContainerBinding>inflateInternal(inflater, R.layout.layout_card_playback_date_change_container, null, false, component);
  }

  public static LayoutCardPlaybackDateChangeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardPlaybackDateChangeContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to the date layout resource named here.
    return (LayoutCardPlaybackDateChangeContainerBinding)bind(component, view, R.layout.layout_card_playback_date_change_container);
  }
}
