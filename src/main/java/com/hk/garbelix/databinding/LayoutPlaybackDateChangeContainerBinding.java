/*
 * Declares the typed view references, the two bindable variables (a CloudPlayBackViewModel and an
 * ElraNorCloudFragment host) and the static factories for the playback date bar layout. The
 * inflate overloads inflate layout_playback_date_change_container through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). Setting either variable is
 * left to a subclass, which stores it in mPlayerViewModel or mHost and schedules the rebind that
 * updates the views.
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
import com.hk.garbelix.fragment.ElraNorCloudFragment;
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel;

public abstract class LayoutPlaybackDateChangeContainerBinding extends ViewDataBinding {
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

  @NonNull
  public final ViewPager2 vpTimeLineContainer;

  /**
   * Source of the loading state and the current date that the subclass reads in executeBindings.
   * It is set through setPlayerViewModel and never assigned in this class.
   */
  @Bindable
  protected CloudPlayBackViewModel mPlayerViewModel;

  /**
   * Receives the date bar's click calls. It is read at click time, so a null host makes clicks do
   * nothing.
   */
  @Bindable
  protected ElraNorCloudFragment mHost;

  /**
   * The subclass passes views cast from its bindings array in this parameter order.
   * _localFieldCount is the number of observed LiveData slots, which is 2 in the subclass.
   */
  protected LayoutPlaybackDateChangeContainerBinding(Object _bindingComponent, View _root,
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
   * Implementations must store the value in mPlayerViewModel and request a rebind; the getter
   * below returns only what was stored.
   */
  public abstract void setPlayerViewModel(@Nullable CloudPlayBackViewModel playerViewModel);

  @Nullable
  public CloudPlayBackViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  public abstract void setHost(@Nullable ElraNorCloudFragment host);

  @Nullable
  public ElraNorCloudFragment getHost() {
    return mHost;
  }

  @NonNull
  public static LayoutPlaybackDateChangeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaybackDateChangeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Serves callers that pass their own binding component object; the non-deprecated overloads
    // route here with the default component.
    return ViewDataBinding.<LayoutPlaybackDateChangeContainerBinding>inflateInternal(inflater, R.layout.layout_playback_date_change_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPlaybackDateChangeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the binding is created detached, the same as the deprecated form below called
    // with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlaybackDateChangeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<LayoutPlaybackDateChangeContainerBinding>inflateInternal(inflater, R.layout.layout_playback_date_change_container, null, false, component);
  }

  public static LayoutPlaybackDateChangeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlaybackDateChangeContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the result of the generic bind is cast to this type.
    return (LayoutPlaybackDateChangeContainerBinding)bind(component, view, R.layout.layout_playback_date_change_container);
  }
}
