/*
 * Binds the layout views of HiseexPlayerVideoActivity to that activity's fields and routes their
 * clicks and check changes to its handler methods. The constructor looks up each required view by
 * ID, casts it to the declared widget type, stores it on the target, and for interactive views
 * keeps a private reference and installs a listener that calls back into the target. unbind()
 * later nulls every target field and detaches every listener installed here, so the views no
 * longer reach the activity. Binding must run after the activity's layout is in place, and unbind
 * may be called only once per binding.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.CustomControllerView;
import com.talririo.smartcall.widget.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.hiseex.R;

/**
 * Holds the activity for as long as the binding is live; the null check on this reference is what
 * makes a second unbind() fail.
 */
public class HiseexPlayerVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(), so a null value means the
   * bindings have already been released.
   */
  private HiseexPlayerVideoActivity target;

  /**
   * Each of these fields keeps the exact view a listener was attached to, including views the
   * activity has no field for, so unbind() can detach that listener without looking the view up
   * again.
   */
  private View rockerZoomView;
  private View rockerCollectView;
  private View rockerResetView;
  private View rockerFocusView;
  private View rockTestView;
  private View rightSettingsView;
  private View tbVoiceView;
  private View htbVoiceView;
  private View htbMicView;
  private View fullscreenView;
  private View zoomScreenView;
  private View saveSnapShotView;
  private View hsaveSnapShotView;
  private View mLandRockerMenuView;
  private View landHistoryVideoView;
  private View hdsdFliperView;
  private View hdItemView;
  private View sdItemView;
  private View landHdItemView;
  private View landSdItemView;
  private View landHdSdFliperView;
  private View landMenuOssView;
  private View landMenuFlashView;
  private View ossExpiredLayerView;
  private View sbCollectView;
  private View llIcoHistoryView;
  private View rockerPanelCloseView;
  private View horizontalRockerPanelCloseView;
  private View speakCloseView;
  private View llIcoSpeekView;
  private View llIcoYtView;
  private View landSpeakCloseNewView;
  private View voiceContainerView;
  private View icoLandSetView;
  private View rlSnapshotView;
  private View icoLandBackView;
  private View icoBackView;

  /**
   * Convenience entry point that binds against the whole window rather than a given subtree.
   */
  @UiThread
  public HiseexPlayerVideoActivity_ViewBinding(HiseexPlayerVideoActivity target) {
    // The decor view only contains the layout IDs once the activity has set its content view;
    // calling this earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks views up under source in a fixed order. If any required ID is missing or has an
   * unexpected type, the lookup throws at that point, leaving the fields bound before it already
   * set on the target.
   */
  @UiThread
  public HiseexPlayerVideoActivity_ViewBinding(final HiseexPlayerVideoActivity target, View source) {
    this.target = target;

    // Reused for every lookup; after each block it is copied into the matching private field,
    // because the listener must be removed later from that same view instance.
    View view;
    // The description string only feeds the exception message, naming the field and method that
    // needed this ID when the view is absent.
    view = Utils.findRequiredView(source, R.id.rocker_zoom, "field 'rockerZoom' and method 'rockerZoom'");
    // castView checks the found view against TextView and throws with the field description if the
    // layout declares a different widget type.
    target.rockerZoom = Utils.castView(view, R.id.rocker_zoom, "field 'rockerZoom'", TextView.class);
    rockerZoomView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap reaches rockerZoom() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, which is why unbind() must
        // detach it; otherwise the view would keep the activity reachable.
        target.rockerZoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.rocker_collect, "field 'rockerCollect' and method 'rockerCollect'");
    target.rockerCollect = Utils.castView(view, R.id.rocker_collect, "field 'rockerCollect'", TextView.class);
    rockerCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rockerCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rocker_reset, "field 'rockerReset' and method 'rockerReset'");
    target.rockerReset = Utils.castView(view, R.id.rocker_reset, "field 'rockerReset'", TextView.class);
    rockerResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rockerReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.rocker_focus, "field 'rockerFocus' and method 'rockerFocus'");
    target.rockerFocus = Utils.castView(view, R.id.rocker_focus, "field 'rockerFocus'", TextView.class);
    rockerFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rockerFocus();
      }
    });
    // The view ID, field name and handler name differ here: test_rock is stored as rockTest and
    // its clicks call test().
    view = Utils.findRequiredView(source, R.id.test_rock, "field 'rockTest' and method 'test'");
    target.rockTest = Utils.castView(view, R.id.test_rock, "field 'rockTest'", TextView.class);
    rockTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    // Views bound with findRequiredViewAsType only get a field on the target and no listener, so
    // they need no private reference for unbind().
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // toSettings() is also reached from ico_land_set further down, so the title-bar settings icon
    // and the landscape settings icon behave the same.
    view = Utils.findRequiredView(source, R.id.right_ico, "field 'rightSettings' and method 'toSettings'");
    target.rightSettings = Utils.castView(view, R.id.right_ico, "field 'rightSettings'", ImageView.class);
    rightSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", HiseexVideoContainer.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.msg_container, "field 'contentContainer'", FrameLayout.class);
    // Switch-style views use a checked-change listener instead of a click listener, so the target
    // hears about state changes made by touch and by code.
    view = Utils.findRequiredView(source, R.id.tb_voice, "field 'tbVoice' and method 'changeVoice'");
    target.tbVoice = Utils.castView(view, R.id.tb_voice, "field 'tbVoice'", SwitchButton.class);
    tbVoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both the button and its new checked state are passed, which lets changeVoice tell this
        // toggle apart from the landscape one that shares the handler.
        target.changeVoice(p0, p1);
      }
    });
    // Second view wired to changeVoice; the handler receives htbVoice as p0 here, versus tbVoice
    // above.
    view = Utils.findRequiredView(source, R.id.tb_horizontal_voice, "field 'htbVoice' and method 'changeVoice'");
    target.htbVoice = Utils.castView(view, R.id.tb_horizontal_voice, "field 'htbVoice'", SwitchButton.class);
    htbVoiceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeVoice(p0, p1);
      }
    });
    // The landscape microphone toggle reports its checked state to showLandMicView rather than to
    // changeVoice.
    view = Utils.findRequiredView(source, R.id.tb_horizontal_mic, "field 'htbMic' and method 'showLandMicView'");
    target.htbMic = Utils.castView(view, R.id.tb_horizontal_mic, "field 'htbMic'", SwitchButton.class);
    htbMicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showLandMicView(p0, p1);
      }
    });
    // The clicked view is forwarded, so onFullscreen gets the fullscreen ImageView itself as its
    // argument.
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onFullscreen'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom, "field 'zoomScreen' and method 'onZoomScreen'");
    target.zoomScreen = Utils.castView(view, R.id.iv_zoom, "field 'zoomScreen'", ImageView.class);
    zoomScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomScreen(p0);
      }
    });
    // screenshot(View) is reached from three views: this icon, the landscape ico_land_shot below,
    // and the rl_snapshot container later on; the argument identifies which one was tapped.
    view = Utils.findRequiredView(source, R.id.screenshot, "field 'saveSnapShot' and method 'screenshot'");
    target.saveSnapShot = Utils.castView(view, R.id.screenshot, "field 'saveSnapShot'", ImageView.class);
    saveSnapShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenshot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_shot, "field 'hsaveSnapShot' and method 'screenshot'");
    target.hsaveSnapShot = Utils.castView(view, R.id.ico_land_shot, "field 'hsaveSnapShot'", ImageView.class);
    hsaveSnapShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.screenshot(p0);
      }
    });
    target.ivSpeek = Utils.findRequiredViewAsType(source, R.id.ico_speek, "field 'ivSpeek'", ImageView.class);
    target.ivYt = Utils.findRequiredViewAsType(source, R.id.ico_yu, "field 'ivYt'", ImageView.class);
    // The landscape rocker menu is a toggle, so opening and closing the rocker controller follows
    // its checked state rather than a click count.
    view = Utils.findRequiredView(source, R.id.ico_land_remote_rocker, "field 'mLandRockerMenu' and method 'showLandRockerControllerView'");
    target.mLandRockerMenu = Utils.castView(view, R.id.ico_land_remote_rocker, "field 'mLandRockerMenu'", SwitchButton.class);
    mLandRockerMenuView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showLandRockerControllerView(p0, p1);
      }
    });
    // These fields are plain references for the activity to show, hide or update; nothing here
    // reacts to input on them.
    target.mQuickMenuSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_menu_switcher, "field 'mQuickMenuSwitcher'", ViewSwitcher.class);
    target.mHorizontalRockerPanel = Utils.findRequiredViewAsType(source, R.id.horizontal_rocker_panel, "field 'mHorizontalRockerPanel'", RelativeLayout.class);
    target.icoRedDot = Utils.findRequiredViewAsType(source, R.id.ico_remind, "field 'icoRedDot'", ImageView.class);
    target.mLandRockerController = Utils.findRequiredViewAsType(source, R.id.rocker_controller_land, "field 'mLandRockerController'", RockerControllerView.class);
    target.mRockerController = Utils.findRequiredViewAsType(source, R.id.rocker_controller, "field 'mRockerController'", RockerControllerView.class);
    target.mCameraZoomContainer = Utils.findRequiredViewAsType(source, R.id.camera_zoom_container, "field 'mCameraZoomContainer'", LinearLayout.class);
    target.mLess = Utils.findRequiredViewAsType(source, R.id.less, "field 'mLess'", ImageView.class);
    target.mPlus = Utils.findRequiredViewAsType(source, R.id.plus, "field 'mPlus'", ImageView.class);
    target.historyVideo = Utils.findRequiredViewAsType(source, R.id.ico_history, "field 'historyVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.land_ico_history, "field 'landHistoryVideo' and method 'playHistory'");
    target.landHistoryVideo = Utils.castView(view, R.id.land_ico_history, "field 'landHistoryVideo'", ImageView.class);
    landHistoryVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playHistory();
      }
    });
    // changeHdSd() takes no arguments and is reached from six views: hd_sd, hd, sd, land_hd,
    // land_sd, land_hd_sd, plus voice_container later; it cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.hd_sd, "field 'hdsdFliper' and method 'changeHdSd'");
    target.hdsdFliper = Utils.castView(view, R.id.hd_sd, "field 'hdsdFliper'", ViewFlipper.class);
    hdsdFliperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    // Although hdItem is bound as a SwitchButton, it gets a click listener here, not a
    // checked-change listener, so only taps reach changeHdSd.
    view = Utils.findRequiredView(source, R.id.hd, "field 'hdItem' and method 'changeHdSd'");
    target.hdItem = Utils.castView(view, R.id.hd, "field 'hdItem'", SwitchButton.class);
    hdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.sd, "field 'sdItem' and method 'changeHdSd'");
    target.sdItem = Utils.castView(view, R.id.sd, "field 'sdItem'", SwitchButton.class);
    sdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_hd, "field 'landHdItem' and method 'changeHdSd'");
    target.landHdItem = Utils.castView(view, R.id.land_hd, "field 'landHdItem'", SwitchButton.class);
    landHdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_sd, "field 'landSdItem' and method 'changeHdSd'");
    target.landSdItem = Utils.castView(view, R.id.land_sd, "field 'landSdItem'", SwitchButton.class);
    landSdItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_hd_sd, "field 'landHdSdFliper' and method 'changeHdSd'");
    target.landHdSdFliper = Utils.castView(view, R.id.land_hd_sd, "field 'landHdSdFliper'", ViewFlipper.class);
    landHdSdFliperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    target.hdsdText = Utils.findRequiredViewAsType(source, R.id.hd_sd_tv, "field 'hdsdText'", TextView.class);
    // The speak CheckBoxes are bound without any listener; tbLandSpeakSmall is an ImageView
    // despite the naming pattern shared with them.
    target.tbSpeak = Utils.findRequiredViewAsType(source, R.id.speak_btn, "field 'tbSpeak'", CheckBox.class);
    target.tbLandSpeak = Utils.findRequiredViewAsType(source, R.id.land_speak_btn, "field 'tbLandSpeak'", CheckBox.class);
    target.tbLandSpeakSmall = Utils.findRequiredViewAsType(source, R.id.land_speak_small_btn, "field 'tbLandSpeakSmall'", ImageView.class);
    // jumptoOss() is shared with the oss_expired_layer view bound below, so both the landscape
    // menu icon and the expired overlay lead to the same handler.
    view = Utils.findRequiredView(source, R.id.ico_land_oss, "field 'landMenuOss' and method 'jumptoOss'");
    target.landMenuOss = Utils.castView(view, R.id.ico_land_oss, "field 'landMenuOss'", ImageView.class);
    landMenuOssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumptoOss();
      }
    });
    // The flash toggle passes the button and its new checked state to openDeviceFlash.
    view = Utils.findRequiredView(source, R.id.ico_land_flash, "field 'landMenuFlash' and method 'openDeviceFlash'");
    target.landMenuFlash = Utils.castView(view, R.id.ico_land_flash, "field 'landMenuFlash'", SwitchButton.class);
    landMenuFlashView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.openDeviceFlash(p0, p1);
      }
    });
    target.horizontalSpeakPanel = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel, "field 'horizontalSpeakPanel'", RelativeLayout.class);
    // ossExpiredLayer is stored as a plain View with no cast, so any widget type under this ID is
    // accepted.
    view = Utils.findRequiredView(source, R.id.oss_expired_layer, "field 'ossExpiredLayer' and method 'jumptoOss'");
    target.ossExpiredLayer = view;
    ossExpiredLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumptoOss();
      }
    });
    target.ossExpiredTime = Utils.findRequiredViewAsType(source, R.id.expired_time, "field 'ossExpiredTime'", TextView.class);
    target.ossContainer = Utils.findRequiredViewAsType(source, R.id.oss_container, "field 'ossContainer'", LinearLayout.class);
    target.tvSpeek = Utils.findRequiredViewAsType(source, R.id.tv_speek, "field 'tvSpeek'", TextView.class);
    target.customControllerView = Utils.findRequiredViewAsType(source, R.id.ccv_content, "field 'customControllerView'", CustomControllerView.class);
    target.customControllerViewLand = Utils.findRequiredViewAsType(source, R.id.ccv_content_land, "field 'customControllerViewLand'", CustomControllerView.class);
    target.tvYt = Utils.findRequiredViewAsType(source, R.id.tv_yt, "field 'tvYt'", TextView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'rlTitleContent'", RelativeLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_yuntai, "field 'viewStub'", LinearLayout.class);
    target.ivRocketBgLand = Utils.findRequiredViewAsType(source, R.id.iv_rocket_bg, "field 'ivRocketBgLand'", ImageView.class);
    // mRockerCover is also bound as a plain View, with no type check.
    target.mRockerCover = Utils.findRequiredView(source, R.id.rocker_cover, "field 'mRockerCover'");
    // From here on, views are bound only for a handler: the target has no field for them, and the
    // private field exists only so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.sb_collect, "method 'rockerCollect'");
    sbCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Second route to rockerCollect(), alongside the rocker_collect TextView bound earlier.
        target.rockerCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ico_history, "method 'playHistory'");
    llIcoHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as land_ico_history above; the portrait history icon field is bound without
        // a listener, and its container carries the click instead.
        target.playHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.rocker_panel_close, "method 'onCloseRockerPanelClicked'");
    rockerPanelCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseRockerPanelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.horizontal_rocker_panel_close, "method 'onLandCloseRockerPanelClicked'");
    horizontalRockerPanelCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandCloseRockerPanelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.speak_close, "method 'onSpeakClose'");
    speakCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeakClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ico_speek, "method 'onStartSpeak'");
    llIcoSpeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ico_yt, "method 'onClickYt'");
    llIcoYtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYt();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_speak_close_new, "method 'onLandSpeakClose'");
    landSpeakCloseNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLandSpeakClose();
      }
    });
    // voice_container forwards clicks to changeHdSd() rather than to changeVoice, adding a seventh
    // route into that handler.
    view = Utils.findRequiredView(source, R.id.voice_container, "method 'changeHdSd'");
    voiceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_set, "method 'toSettings'");
    icoLandSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_snapshot, "method 'screenshot'");
    rlSnapshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The whole rl_snapshot container is passed as p0, unlike the two icon routes into
        // screenshot.
        target.screenshot(p0);
      }
    });
    // onBack(View) is wired to both the landscape and portrait back icons, each passing itself as
    // the argument.
    view = Utils.findRequiredView(source, R.id.ico_land_back, "method 'onBack'");
    icoLandBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_back, "method 'onBack'");
    icoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the field resets below still
    // reach the activity after this.target becomes null.
    HiseexPlayerVideoActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of failing
    // on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, the binding counts as
    // released.
    this.target = null;

    // Every field set on the target in the constructor is reset, so the activity stops holding its
    // views once unbound.
    target.rockerZoom = null;
    target.rockerCollect = null;
    target.rockerReset = null;
    target.rockerFocus = null;
    target.rockTest = null;
    target.root = null;
    target.rightSettings = null;
    target.container = null;
    target.contentContainer = null;
    target.tbVoice = null;
    target.htbVoice = null;
    target.htbMic = null;
    target.fullscreen = null;
    target.zoomScreen = null;
    target.saveSnapShot = null;
    target.hsaveSnapShot = null;
    target.ivSpeek = null;
    target.ivYt = null;
    target.mLandRockerMenu = null;
    target.mQuickMenuSwitcher = null;
    target.mHorizontalRockerPanel = null;
    target.icoRedDot = null;
    target.mLandRockerController = null;
    target.mRockerController = null;
    target.mCameraZoomContainer = null;
    target.mLess = null;
    target.mPlus = null;
    target.historyVideo = null;
    target.landHistoryVideo = null;
    target.hdsdFliper = null;
    target.hdItem = null;
    target.sdItem = null;
    target.landHdItem = null;
    target.landSdItem = null;
    target.landHdSdFliper = null;
    target.hdsdText = null;
    target.tbSpeak = null;
    target.tbLandSpeak = null;
    target.tbLandSpeakSmall = null;
    target.landMenuOss = null;
    target.landMenuFlash = null;
    target.horizontalSpeakPanel = null;
    target.ossExpiredLayer = null;
    target.ossExpiredTime = null;
    target.ossContainer = null;
    target.tvSpeek = null;
    target.customControllerView = null;
    target.customControllerViewLand = null;
    target.tvYt = null;
    target.rlTitleContent = null;
    target.viewStub = null;
    target.ivRocketBgLand = null;
    target.mRockerCover = null;

    // Each listener installed in the constructor is removed from the same view instance it was set
    // on, then the private reference is dropped; this breaks the view-to-listener-to-activity
    // chain the anonymous listeners created.
    rockerZoomView.setOnClickListener(null);
    rockerZoomView = null;
    rockerCollectView.setOnClickListener(null);
    rockerCollectView = null;
    rockerResetView.setOnClickListener(null);
    rockerResetView = null;
    rockerFocusView.setOnClickListener(null);
    rockerFocusView = null;
    rockTestView.setOnClickListener(null);
    rockTestView = null;
    rightSettingsView.setOnClickListener(null);
    rightSettingsView = null;
    ((CompoundButton) tbVoiceView).setOnCheckedChangeListener(null);
    tbVoiceView = null;
    ((CompoundButton) htbVoiceView).setOnCheckedChangeListener(null);
    htbVoiceView = null;
    ((CompoundButton) htbMicView).setOnCheckedChangeListener(null);
    htbMicView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    zoomScreenView.setOnClickListener(null);
    zoomScreenView = null;
    saveSnapShotView.setOnClickListener(null);
    saveSnapShotView = null;
    hsaveSnapShotView.setOnClickListener(null);
    hsaveSnapShotView = null;
    ((CompoundButton) mLandRockerMenuView).setOnCheckedChangeListener(null);
    mLandRockerMenuView = null;
    landHistoryVideoView.setOnClickListener(null);
    landHistoryVideoView = null;
    hdsdFliperView.setOnClickListener(null);
    hdsdFliperView = null;
    hdItemView.setOnClickListener(null);
    hdItemView = null;
    sdItemView.setOnClickListener(null);
    sdItemView = null;
    landHdItemView.setOnClickListener(null);
    landHdItemView = null;
    landSdItemView.setOnClickListener(null);
    landSdItemView = null;
    landHdSdFliperView.setOnClickListener(null);
    landHdSdFliperView = null;
    landMenuOssView.setOnClickListener(null);
    landMenuOssView = null;
    ((CompoundButton) landMenuFlashView).setOnCheckedChangeListener(null);
    landMenuFlashView = null;
    // ossExpiredLayer shares jumptoOss with landMenuOss, and each view's own listener must be
    // cleared separately.
    ossExpiredLayerView.setOnClickListener(null);
    ossExpiredLayerView = null;
    sbCollectView.setOnClickListener(null);
    sbCollectView = null;
    llIcoHistoryView.setOnClickListener(null);
    llIcoHistoryView = null;
    rockerPanelCloseView.setOnClickListener(null);
    rockerPanelCloseView = null;
    horizontalRockerPanelCloseView.setOnClickListener(null);
    horizontalRockerPanelCloseView = null;
    speakCloseView.setOnClickListener(null);
    speakCloseView = null;
    llIcoSpeekView.setOnClickListener(null);
    llIcoSpeekView = null;
    llIcoYtView.setOnClickListener(null);
    llIcoYtView = null;
    landSpeakCloseNewView.setOnClickListener(null);
    landSpeakCloseNewView = null;
    // voice_container's click listener is removed along with the six other changeHdSd routes
    // cleared above.
    voiceContainerView.setOnClickListener(null);
    voiceContainerView = null;
    icoLandSetView.setOnClickListener(null);
    icoLandSetView = null;
    rlSnapshotView.setOnClickListener(null);
    rlSnapshotView = null;
    icoLandBackView.setOnClickListener(null);
    icoLandBackView = null;
    // Last of the listener clears; after this, the binding holds no view or activity references.
    icoBackView.setOnClickListener(null);
    icoBackView = null;
  }
}
