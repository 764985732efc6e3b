/*
 * Exposes the views of the pop_video_and_alarm_choose_layout resource as typed fields, and offers
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout id, so the concrete binding object comes from the data binding library and callers only
 * see this abstract type. The fields are final and are set once, by a subclass that passes in
 * views it has already resolved.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public abstract class PopVideoAndAlarmChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowIcon;

  @NonNull
  public final ConstraintLayout popRoot;

  @NonNull
  public final RadioButton rbAlarm;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioGroup rgVideoAlarmChoose;

  /**
   * Stores the views the subclass has already found. The local field count is passed to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected PopVideoAndAlarmChooseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowIcon, ConstraintLayout popRoot, RadioButton rbAlarm,
      RadioButton rbVideo, RadioGroup rgVideoAlarmChoose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowIcon = ivArrowIcon;
    this.popRoot = popRoot;
    this.rbAlarm = rbAlarm;
    this.rbVideo = rbVideo;
    this.rgVideoAlarmChoose = rgVideoAlarmChoose;
  }

  @NonNull
  public static PopVideoAndAlarmChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component so callers need not supply one. A non-null parent
    // supplies layout params for the root even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoAndAlarmChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PopVideoAndAlarmChooseLayoutBinding>inflateInternal(inflater, R.layout.pop_video_and_alarm_choose_layout, parent, attachToParent, component);
  }

  @NonNull
  public static PopVideoAndAlarmChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopVideoAndAlarmChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return ViewDataBinding.<PopVideoAndAlarmChooseLayoutBinding>inflateInternal(inflater, R.layout.pop_video_and_alarm_choose_layout, null, false, component);
  }

  public static PopVideoAndAlarmChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopVideoAndAlarmChooseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from this same layout. The layout id is
    // passed along so the library can look up the matching binding.
    return (PopVideoAndAlarmChooseLayoutBinding)bind(component, view, R.layout.pop_video_and_alarm_choose_layout);
  }
}
