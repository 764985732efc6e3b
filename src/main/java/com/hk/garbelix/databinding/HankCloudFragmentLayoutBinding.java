/*
 * Gives typed access to the views of hank_cloud_fragment_layout, exposing the time line view as a
 * final field that is set once in the constructor. An instance comes either from inflating the
 * layout through an inflate overload or from attaching to an already inflated view through bind.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which hand the layout id to ViewDataBinding. The concrete subclass
 * finds the time line view and passes it up.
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
 * Cloud playback page with its time line.
 */
public abstract class HankCloudFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.hk.garbelix.widget.view.timeview.HankNewTimeLineView timeLineView;

  /**
   * Subclasses pass in the time line view they have already found, and it is never reassigned
   * afterwards.
   */
  protected HankCloudFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hk.garbelix.widget.view.timeview.HankNewTimeLineView timeLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLineView = timeLineView;
  }

  @NonNull
  public static HankCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HankCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated views, and it becomes their parent only
    // when attachToRoot is true.
    return ViewDataBinding.<HankCloudFragmentLayoutBinding>inflateInternal(inflater, R.layout.hank_cloud_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HankCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HankCloudFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<HankCloudFragmentLayoutBinding>inflateInternal(inflater, R.layout.hank_cloud_fragment_layout, null, false, component);
  }

  @NonNull
  public static HankCloudFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HankCloudFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of hank_cloud_fragment_layout.
    return (HankCloudFragmentLayoutBinding)bind(component, view, R.layout.hank_cloud_fragment_layout);
  }
}
