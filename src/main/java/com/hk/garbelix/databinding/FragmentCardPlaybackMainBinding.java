/*
 * Declares the data-binding class for the fragment_card_playback_main layout. It holds final
 * references to the layout's views and to the bindings of its included layouts, plus two
 * observable variables: a host fragment and a playback view model. Instances come from the inflate
 * and bind factories, which pass the layout id and a binding component to ViewDataBinding.
 * ViewDataBinding then creates the concrete subclass that implements the two abstract setters.
 * Callers set the host and the view model after creation, and each getter returns whatever was
 * last stored in its protected field.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.R;
import com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment;
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel;
import com.hk.garbelix.widget.view.ScreenshotNotifyView;

public abstract class FragmentCardPlaybackMainBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCardPlaybackActionContainerBinding actionContainer;

  @NonNull
  public final ImageView btnPlayCenter;

  @NonNull
  public final LayoutCardPlaybackDateChangeContainerBinding dateChangeContainer;

  /**
   * The render view's type comes from an external viewer library. The binding only holds the
   * reference and does not configure it.
   */
  @NonNull
  public final ZJMediaRenderView hmMediaRenderView;

  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final ImageView ivPullOutIcon;

  @NonNull
  public final RelativeLayout noVideoView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScreenshotNotifyView screenshotPopView;

  @NonNull
  public final ConstraintLayout timeLineContainer;

  @NonNull
  public final TextView tvIcontip;

  @NonNull
  public final FrameLayout verticalTimeLineContainer;

  @NonNull
  public final FrameLayout videoViewContainer;

  @NonNull
  public final FrameLayout videoViewLoadSirContainer;

  @NonNull
  public final FrameLayout videoViewParent;

  /**
   * viewControl, viewLoad and viewOffline hold the bindings of included layouts, just as
   * actionContainer and dateChangeContainer do.
   */
  @NonNull
  public final PlaybackBottomControlViewBinding viewControl;

  @NonNull
  public final ViewVideoLoadingLayoutBinding viewLoad;

  @NonNull
  public final ViewOfflineBinding viewOffline;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  /**
   * This field is typed as a plain View, so callers must cast it before using any subclass
   * methods.
   */
  @NonNull
  public final View viewPullOut;

  @Bindable
  protected ElraNorNewCardPlayBackFragment mHost;

  /**
   * getCardPlayerViewModel returns this field. It stays null until setCardPlayerViewModel is
   * called with a model.
   */
  @Bindable
  protected CardMainPlayBackViewModel mCardPlayerViewModel;

  protected FragmentCardPlaybackMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCardPlaybackActionContainerBinding actionContainer, ImageView btnPlayCenter,
      LayoutCardPlaybackDateChangeContainerBinding dateChangeContainer,
      ZJMediaRenderView hmMediaRenderView, ConstraintLayout innerContainer, ImageView ivPullOutIcon,
      RelativeLayout noVideoView, ConstraintLayout rootContainer,
      ScreenshotNotifyView screenshotPopView, ConstraintLayout timeLineContainer,
      TextView tvIcontip, FrameLayout verticalTimeLineContainer, FrameLayout videoViewContainer,
      FrameLayout videoViewLoadSirContainer, FrameLayout videoViewParent,
      PlaybackBottomControlViewBinding viewControl, ViewVideoLoadingLayoutBinding viewLoad,
      ViewOfflineBinding viewOffline, ConstraintLayout viewPagerContainer, View viewPullOut) {
    // The super constructor receives the binding component, the root view and the count of locally
    // observed fields, and keeps them for binding updates. The view fields are assigned after this
    // call.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnPlayCenter = btnPlayCenter;
    this.dateChangeContainer = dateChangeContainer;
    this.hmMediaRenderView = hmMediaRenderView;
    this.innerContainer = innerContainer;
    this.ivPullOutIcon = ivPullOutIcon;
    this.noVideoView = noVideoView;
    this.rootContainer = rootContainer;
    this.screenshotPopView = screenshotPopView;
    this.timeLineContainer = timeLineContainer;
    this.tvIcontip = tvIcontip;
    this.verticalTimeLineContainer = verticalTimeLineContainer;
    this.videoViewContainer = videoViewContainer;
    this.videoViewLoadSirContainer = videoViewLoadSirContainer;
    this.videoViewParent = videoViewParent;
    this.viewControl = viewControl;
    this.viewLoad = viewLoad;
    this.viewOffline = viewOffline;
    this.viewPagerContainer = viewPagerContainer;
    this.viewPullOut = viewPullOut;
  }

  /**
   * Concrete subclasses store the host in mHost. Binding expressions that use it pick up the new
   * value on the next binding pass.
   */
  public abstract void setHost(@Nullable ElraNorNewCardPlayBackFragment host);

  @Nullable
  public ElraNorNewCardPlayBackFragment getHost() {
    return mHost;
  }

  /**
   * Concrete subclasses store the model in mCardPlayerViewModel. Passing null clears it, and
   * getCardPlayerViewModel then returns null.
   */
  public abstract void setCardPlayerViewModel(@Nullable CardMainPlayBackViewModel cardPlayerViewModel);

  @Nullable
  public CardMainPlayBackViewModel getCardPlayerViewModel() {
    return mCardPlayerViewModel;
  }

  @NonNull
  public static FragmentCardPlaybackMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses the default binding component that DataBindingUtil holds, so it stays off
    // the deprecated path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardPlaybackMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card playback layout and returns the binding it creates. Unlike
    // the view-binding factories in the other files, attaching to root is left to the inflater
    // here.
    return ViewDataBinding.<FragmentCardPlaybackMainBinding>inflateInternal(inflater, R.layout.fragment_card_playback_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardPlaybackMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and the inflater ignores its layout params from
    // the XML.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardPlaybackMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCardPlaybackMainBinding>inflateInternal(inflater, R.layout.fragment_card_playback_main, null, false, component);
  }

  public static FragmentCardPlaybackMainBinding bind(@NonNull View view) {
    // This overload supplies the default component, so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardPlaybackMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The static bind here resolves to ViewDataBinding.bind(component, view, layoutId), which
    // returns a ViewDataBinding. The cast narrows the result to this type, which works only if the
    // view tree was built from the card playback layout.
    return (FragmentCardPlaybackMainBinding)bind(bindingComponent, view, R.layout.fragment_card_playback_main);
  }
}
