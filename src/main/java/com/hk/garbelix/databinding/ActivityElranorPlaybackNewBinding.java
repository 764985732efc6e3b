package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity;

/**
 * Binding for R.layout.activity_elranor_playback_new. The five view fields are fixed when the
 * binding is built; the host activity is the only variable that can change later.
 */
public abstract class ActivityElranorPlaybackNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTest;

  @NonNull
  public final ImageView icoBackPlayback;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Group titleGroup;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The click handler reads this at the moment of each click. It is null until setHost is called
   * and again after setHost(null).
   */
  @Bindable
  protected ElraNorKtPlayBackActivity mHost;

  protected ActivityElranorPlaybackNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTest, ImageView icoBackPlayback, TabLayout tabLayout, Group titleGroup,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTest = btnTest;
    this.icoBackPlayback = icoBackPlayback;
    this.tabLayout = tabLayout;
    this.titleGroup = titleGroup;
    this.viewpager = viewpager;
  }

  /**
   * The implementation stores the host and schedules a rebind. Passing null leaves the views bound
   * but turns back-icon clicks into no-ops.
   */
  public abstract void setHost(@Nullable ElraNorKtPlayBackActivity host);

  @Nullable
  public ElraNorKtPlayBackActivity getHost() {
    return mHost;
  }

  @NonNull
  public static ActivityElranorPlaybackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, so root must not be null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityElranorPlaybackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityElranorPlaybackNewBinding>inflateInternal(inflater, R.layout.activity_elranor_playback_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityElranorPlaybackNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityElranorPlaybackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityElranorPlaybackNewBinding>inflateInternal(inflater, R.layout.activity_elranor_playback_new, null, false, component);
  }

  public static ActivityElranorPlaybackNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityElranorPlaybackNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of R.layout.activity_elranor_playback_new.
    return (ActivityElranorPlaybackNewBinding)bind(component, view, R.layout.activity_elranor_playback_new);
  }
}
