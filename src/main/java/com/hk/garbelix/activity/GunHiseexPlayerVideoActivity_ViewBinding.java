/*
 * Looks up the views of a GunHiseexPlayerVideoActivity layout, stores them in the activity's
 * fields, and attaches listeners that pass clicks and checked-state changes to the activity's
 * handler methods. The constructor does all lookups and wiring in one pass over a root view. Every
 * lookup is required, so a missing or wrongly typed view stops binding with an exception. Each
 * view that gets a listener is also kept in a private field here, so that unbind can later detach
 * that listener from the same instance. A single unbind call clears every activity field and
 * listener the constructor set, and the nulled target makes any second call fail.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomLinearView;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.GunHiseexVideoContainer;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;

/**
 * Holds the bound activity plus one reference per view that received a listener. The binding owns
 * those listener attachments, and unbind is where they are removed.
 */
public class GunHiseexPlayerVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first, so a repeated call throws
   * instead of running again on an activity whose fields are already cleared.
   */
  private GunHiseexPlayerVideoActivity target;

  /**
   * Each View field in this run keeps one view that got a click or checked-change listener in the
   * constructor, 47 in all, so unbind can reach that instance again. Views that are only stored
   * into activity fields have no counterpart among these fields.
   */
  private View view7f090af3;

  private View view7f09033d;

  private View view7f0903e1;

  private View view7f090bc6;

  private View view7f090357;

  private View view7f090358;

  private View view7f0903d8;

  private View view7f0903da;

  private View view7f090a87;

  private View view7f0903d7;

  private View view7f0903d6;

  private View view7f090db1;

  private View view7f090db0;

  private View view7f090aaa;

  private View view7f090aaf;

  private View view7f0907cc;

  private View view7f0904e8;

  private View view7f09049b;

  private View view7f090a85;

  private View view7f090a86;

  private View view7f0903d1;

  private View view7f0903d5;

  private View view7f0903d2;

  private View view7f090322;

  private View view7f090326;

  private View view7f090ab5;

  private View view7f090324;

  private View view7f090325;

  private View view7f090765;

  private View view7f090768;

  private View view7f0904d3;

  private View view7f0904d4;

  private View view7f0904d1;

  private View view7f090769;

  private View view7f090cc1;

  private View view7f090cc2;

  private View view7f090d22;

  private View view7f090d23;

  private View view7f090cbe;

  private View view7f090cbf;

  private View view7f090323;

  private View view7f090d75;

  private View view7f090d76;

  private View view7f090d58;

  private View view7f0907fd;

  private View view7f090a88;

  private View view7f090d0e;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs. Otherwise the first required lookup throws.
   */
  public GunHiseexPlayerVideoActivity_ViewBinding(GunHiseexPlayerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, searching that view's hierarchy for each id. Steps run strictly
   * in order. If a lookup throws partway, the fields and listeners set before it stay on the
   * activity, while no binding object is returned on which unbind could be called.
   */
  public GunHiseexPlayerVideoActivity_ViewBinding(final GunHiseexPlayerVideoActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field assignment and a listener, or
    // only a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the hierarchy
    // or the view is not of the requested class. The quoted description string is only used to
    // build that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'tvTitle'", TextView.class);
    target.tvLandTitle = Utils.findRequiredViewAsType(source, R.id.ico_land_title, "field 'tvLandTitle'", TextView.class);
    target.slowHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.progress_hs, "field 'slowHorizontalScrollView'", SlowHorizontalScrollView.class);
    target.llScrollView = Utils.findRequiredViewAsType(source, R.id.ll_scroll_bar, "field 'llScrollView'", LinearLayout.class);
    // Plain findRequiredView performs no type check, so viewBar accepts any View subclass found
    // under that id.
    target.viewBar = Utils.findRequiredView(source, R.id.view_scroll, "field 'viewBar'");
    target.hiseexVideoContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'hiseexVideoContainer'", GunHiseexVideoContainer.class);
    // Lookup and cast are split because this view is both stored in a typed field and given a
    // click listener. castView checks the type only after the lookup has succeeded, and the
    // untyped reference is what gets kept for unbind.
    view = Utils.findRequiredView(source, R.id.screenshot, "field 'saveSnapShot' and method 'screenshot'");
    target.saveSnapShot = Utils.castView(view, R.id.screenshot, "field 'saveSnapShot'", ImageView.class);
    // Kept so unbind can remove this exact listener later.
    view7f090af3 = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread runs the re-enable step it posts after accepting a click, so a fast double
    // tap reaches the handler once. The anonymous class captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // screenshot receives the clicked view. Three views route here: this one, rl_snapshot and
        // fl_ico_land_shot, so the argument is the only way the handler can tell them apart.
        target.screenshot(v);
      }
    });
    target.tvScreenShot = Utils.findRequiredView(source, R.id.tv_screenshot, "field 'tvScreenShot'");
    target.ivSpeek = Utils.findRequiredViewAsType(source, R.id.ico_speek, "field 'ivSpeek'", ImageView.class);
    target.llSpeek = Utils.findRequiredViewAsType(source, R.id.ll_ico_speek, "field 'llSpeek'", CustomLinearView.class);
    target.hsaveSnapShot = Utils.findRequiredViewAsType(source, R.id.ico_land_shot, "field 'hsaveSnapShot'", ImageView.class);
    // onFullscreen, like screenshot and onBack, gets the clicked view passed in. Most other
    // handlers in this binding take no argument.
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onFullscreen'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullscreen(v);
      }
    });
    target.zoomScreen = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'zoomScreen'", ImageView.class);
    // Same handler name as the switch below, but this calls the no-argument overload, so a click
    // here carries no checked state.
    view = Utils.findRequiredView(source, R.id.ico_voice, "field 'ivVoice' and method 'changeVoice'");
    target.ivVoice = Utils.castView(view, R.id.ico_voice, "field 'ivVoice'", ImageView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVoice();
      }
    });
    target.htbMic = Utils.findRequiredViewAsType(source, R.id.tb_horizontal_mic, "field 'htbMic'", CustomClickImageView.class);
    // This view gets a checked-change listener instead of a click listener. The cast to
    // CompoundButton below can only succeed because SwitchButton is accepted by that cast as a
    // CompoundButton.
    view = Utils.findRequiredView(source, R.id.tb_horizontal_voice, "field 'htbVoice' and method 'changeVoice'");
    target.htbVoice = Utils.castView(view, R.id.tb_horizontal_voice, "field 'htbVoice'", SwitchButton.class);
    view7f090bc6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Not debounced: changeVoice(CompoundButton, boolean) runs for each checked-state change
        // the button reports, receiving the new state in isChecked.
        target.changeVoice(buttonView, isChecked);
      }
    });
    target.horizontalSpeakPanel = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel, "field 'horizontalSpeakPanel'", RelativeLayout.class);
    target.horizontalSpeakPanelSingle = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel_single, "field 'horizontalSpeakPanelSingle'", RelativeLayout.class);
    // ViewSwitcher and ViewFlipper fields are type checked like the other typed lookups, so a
    // layout that uses a different container class under these ids fails here.
    target.mQuickMenuSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_menu_switcher, "field 'mQuickMenuSwitcher'", ViewSwitcher.class);
    target.landHdSdFliper = Utils.findRequiredViewAsType(source, R.id.land_hd_sd, "field 'landHdSdFliper'", ViewFlipper.class);
    // hd_sd_tv is one of four views whose clicks all go to changeHdSd, together with
    // hd_sd_tv_land, land_hd and land_sd. changeHdSd takes no argument, so it cannot tell which of
    // the four was tapped.
    view = Utils.findRequiredView(source, R.id.hd_sd_tv, "field 'hdsdText' and method 'changeHdSd'");
    target.hdsdText = Utils.castView(view, R.id.hd_sd_tv, "field 'hdsdText'", TextView.class);
    view7f090357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    // Second changeHdSd source. It is stored in its own field hdsdTextLand and has its own
    // listener field, so each of the four views is detached separately in unbind.
    view = Utils.findRequiredView(source, R.id.hd_sd_tv_land, "field 'hdsdTextLand' and method 'changeHdSd'");
    target.hdsdTextLand = Utils.castView(view, R.id.hd_sd_tv_land, "field 'hdsdTextLand'", TextView.class);
    view7f090358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    // customControllerView and customControllerViewLand come from different ids but share the
    // CustomControllerView type check.
    target.customControllerView = Utils.findRequiredViewAsType(source, R.id.ccv_content, "field 'customControllerView'", CustomControllerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.vsSpeak = Utils.findRequiredViewAsType(source, R.id.sw_speak, "field 'vsSpeak'", ViewSwitcher.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.speak_tips_count, "field 'tvCount'", TextView.class);
    target.tvCountLand = Utils.findRequiredViewAsType(source, R.id.speak_tips_count_land, "field 'tvCountLand'", TextView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'rlTitleContent'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.ivLandVideo = Utils.findRequiredViewAsType(source, R.id.ico_land_video, "field 'ivLandVideo'", ImageView.class);
    target.iv4GstatusLand = Utils.findRequiredViewAsType(source, R.id.iv_4g_status_land, "field 'iv4GstatusLand'", ImageView.class);
    target.cvvContent = Utils.findRequiredViewAsType(source, R.id.cuv_content, "field 'cvvContent'", CustomVoiceView.class);
    target.cvvContentLand = Utils.findRequiredViewAsType(source, R.id.cuv_content_land, "field 'cvvContentLand'", CustomVoiceView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.view_tip, "field 'llTip'", LinearLayout.class);
    target.llLandTip = Utils.findRequiredViewAsType(source, R.id.view_tip_land, "field 'llLandTip'", LinearLayout.class);
    target.customControllerViewLand = Utils.findRequiredViewAsType(source, R.id.ccv_content_land, "field 'customControllerViewLand'", CustomControllerView.class);
    target.tvWakeup = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvWakeup'", TextView.class);
    // noZoom and zoomView take plain Views from re_content_three and re_content_four without any
    // type check.
    target.noZoom = Utils.findRequiredView(source, R.id.re_content_three, "field 'noZoom'");
    target.zoomView = Utils.findRequiredView(source, R.id.re_content_four, "field 'zoomView'");
    target.tvZoomInN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in_n, "field 'tvZoomInN'", TextView.class);
    target.tvZoomIn = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in, "field 'tvZoomIn'", TextView.class);
    target.tvZoomOutN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out_n, "field 'tvZoomOutN'", TextView.class);
    target.tvZoomOut = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out, "field 'tvZoomOut'", TextView.class);
    // sbRocket is the second of the two views given a checked-change listener. set3DClick receives
    // the button and its new state, while fl_ico_land_remote_3d is wired separately to
    // modelChangeLand by click.
    view = Utils.findRequiredView(source, R.id.ico_land_remote_3d, "field 'sbRocket' and method 'set3DClick'");
    target.sbRocket = Utils.castView(view, R.id.ico_land_remote_3d, "field 'sbRocket'", SwitchButton.class);
    view7f0903d8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.set3DClick(buttonView, isChecked);
      }
    });
    target.viewRecharge = Utils.findRequiredView(source, R.id.ll_recharge, "field 'viewRecharge'");
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_show_recharge, "field 'tvRecharge'", TextView.class);
    target.cameraSwithc = Utils.findRequiredView(source, R.id.view_camera_switch, "field 'cameraSwithc'");
    target.sbCamraFlag = Utils.findRequiredViewAsType(source, R.id.sb_content, "field 'sbCamraFlag'", SwitchButton.class);
    target.cvvVoiceSingle = Utils.findRequiredViewAsType(source, R.id.cuv_content_single, "field 'cvvVoiceSingle'", CustomVoiceView.class);
    target.cvvVoiceSingleGun = Utils.findRequiredViewAsType(source, R.id.cuv_content_single_gun, "field 'cvvVoiceSingleGun'", CustomVoiceView.class);
    target.cvvVoiceSingleHorizontal = Utils.findRequiredViewAsType(source, R.id.cuv_content_land_horizontal, "field 'cvvVoiceSingleHorizontal'", CustomVoiceView.class);
    target.cvvVoiceSingleHorizontalGun = Utils.findRequiredViewAsType(source, R.id.cuv_content_land_horizontal_gun, "field 'cvvVoiceSingleHorizontalGun'", CustomVoiceView.class);
    target.tvSpeek = Utils.findRequiredViewAsType(source, R.id.tv_speek, "field 'tvSpeek'", TextView.class);
    target.stopCruise = Utils.findRequiredView(source, R.id.ll_stop_cruise, "field 'stopCruise'");
    // ivLandSetting is the first of three views routed to toSettings. right_ico_new and
    // right_ico_new_gun are bound further down for the click only.
    view = Utils.findRequiredView(source, R.id.ico_land_set, "field 'ivLandSetting' and method 'toSettings'");
    target.ivLandSetting = Utils.castView(view, R.id.ico_land_set, "field 'ivLandSetting'", ImageView.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSettings();
      }
    });
    target.viewLandRocket = Utils.findRequiredView(source, R.id.horizontal_rocker_panel, "field 'viewLandRocket'");
    target.tvCameraTitle = Utils.findRequiredView(source, R.id.tv_camera_title, "field 'tvCameraTitle'");
    target.tvZoomBig = Utils.findRequiredViewAsType(source, R.id.iv_scale_big, "field 'tvZoomBig'", TextView.class);
    target.tvZoomSmall = Utils.findRequiredViewAsType(source, R.id.iv_scale_small, "field 'tvZoomSmall'", TextView.class);
    target.tvZoomBigGun = Utils.findRequiredViewAsType(source, R.id.iv_scale_big_gun, "field 'tvZoomBigGun'", ImageView.class);
    target.tvZoomSmallGun = Utils.findRequiredViewAsType(source, R.id.iv_scale_small_gun, "field 'tvZoomSmallGun'", ImageView.class);
    // showScreenMode has two sources: right_ico_set here, stored as ivScreenModel, and
    // right_ico_set_gun further down, which is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.right_ico_set, "field 'ivScreenModel' and method 'showScreenMode'");
    target.ivScreenModel = Utils.castView(view, R.id.right_ico_set, "field 'ivScreenModel'", ImageView.class);
    view7f090a87 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScreenMode();
      }
    });
    target.tvTitleGun = Utils.findRequiredViewAsType(source, R.id.tv_title_video_gun, "field 'tvTitleGun'", TextView.class);
    target.loadView = Utils.findRequiredView(source, R.id.loading_view_gun, "field 'loadView'");
    target.cameraSwithcGun = Utils.findRequiredView(source, R.id.view_camera_switch_gun, "field 'cameraSwithcGun'");
    target.sbCamraFlagGun = Utils.findRequiredViewAsType(source, R.id.sb_content_gun, "field 'sbCamraFlagGun'", SwitchButton.class);
    target.tvCameraTitleGun = Utils.findRequiredView(source, R.id.tv_camera_title_gun, "field 'tvCameraTitleGun'");
    target.viewOfflineGun = Utils.findRequiredView(source, R.id.re_disconnt_line_gun, "field 'viewOfflineGun'");
    target.viewKonwsTip = Utils.findRequiredView(source, R.id.view_gun_ball_tip, "field 'viewKonwsTip'");
    // setSingView and setCtrl below each have a single source view and take no argument.
    view = Utils.findRequiredView(source, R.id.ico_land_inner, "field 'viewInner' and method 'setSingView'");
    target.viewInner = Utils.castView(view, R.id.ico_land_inner, "field 'viewInner'", ImageView.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSingView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_ctrl, "field 'viewCtrl' and method 'setCtrl'");
    target.viewCtrl = Utils.castView(view, R.id.ico_land_ctrl, "field 'viewCtrl'", ImageView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCtrl();
      }
    });
    // Both tv_track_move_three, stored as tvRestFour, and tv_track_move, stored as tvReset, call
    // showTrackMove without passing the view, so the handler cannot distinguish them.
    view = Utils.findRequiredView(source, R.id.tv_track_move_three, "field 'tvRestFour' and method 'showTrackMove'");
    target.tvRestFour = Utils.castView(view, R.id.tv_track_move_three, "field 'tvRestFour'", TextView.class);
    view7f090db1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrackMove();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_track_move, "field 'tvReset' and method 'showTrackMove'");
    target.tvReset = Utils.castView(view, R.id.tv_track_move, "field 'tvReset'", TextView.class);
    view7f090db0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrackMove();
      }
    });
    target.viewZoom = Utils.findRequiredView(source, R.id.ll_zoom_land, "field 'viewZoom'");
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.ico_history, "field 'ivHistory'", ImageView.class);
    // rl_snapshot is stored as a plain View in snapShotkView, so no castView is needed. The
    // activity field and the listener's view are the same object.
    view = Utils.findRequiredView(source, R.id.rl_snapshot, "field 'snapShotkView' and method 'screenshot'");
    target.snapShotkView = view;
    view7f090aaa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenshot(v);
      }
    });
    // screenVedio has two sources, rl_vedio here and fl_ico_land_video further down. Neither
    // passes the view to the handler.
    view = Utils.findRequiredView(source, R.id.rl_vedio, "field 'videoView' and method 'screenVedio'");
    target.videoView = view;
    view7f090aaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenVedio();
      }
    });
    // playHistory has two sources, ll_ico_history here and fl_land_ico_history further down.
    view = Utils.findRequiredView(source, R.id.ll_ico_history, "field 'historyView' and method 'playHistory'");
    target.historyView = view;
    view7f0907cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playHistory();
      }
    });
    // From here to ivBatter only activity fields are set. These views get no listener and so no
    // entry among the listener fields.
    target.tvhistoryView = Utils.findRequiredView(source, R.id.tv_history, "field 'tvhistoryView'");
    target.rockerControllerViewLand = Utils.findRequiredViewAsType(source, R.id.rocker_controller_land, "field 'rockerControllerViewLand'", RockerControllerView.class);
    target.rockerControllerView = Utils.findRequiredViewAsType(source, R.id.rocker_controller, "field 'rockerControllerView'", RockerControllerView.class);
    target.rePowerContent = Utils.findRequiredViewAsType(source, R.id.re_power_content, "field 'rePowerContent'", RelativeLayout.class);
    target.ivPowerOn = Utils.findRequiredViewAsType(source, R.id.iv_power_on, "field 'ivPowerOn'", ImageView.class);
    // ivBatterLand and ivBatter must be ProgressImageView instances, while the power-on icons next
    // to them only need to be ImageView.
    target.ivBatterLand = Utils.findRequiredViewAsType(source, R.id.iv_batter_new_land, "field 'ivBatterLand'", ProgressImageView.class);
    target.rePowerContentLand = Utils.findRequiredViewAsType(source, R.id.re_power_content_land, "field 'rePowerContentLand'", RelativeLayout.class);
    target.ivPowerOnLand = Utils.findRequiredViewAsType(source, R.id.iv_power_on_land, "field 'ivPowerOnLand'", ImageView.class);
    target.ivBatter = Utils.findRequiredViewAsType(source, R.id.iv_batter_new, "field 'ivBatter'", ProgressImageView.class);
    // setWhiteLight and setNightLigth each have one source view, and both views are also stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_white_light, "field 'viewWhite' and method 'setWhiteLight'");
    target.viewWhite = Utils.castView(view, R.id.iv_white_light, "field 'viewWhite'", ImageView.class);
    view7f0904e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setWhiteLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivNightLight' and method 'setNightLigth'");
    target.ivNightLight = Utils.castView(view, R.id.iv_light, "field 'ivNightLight'", ImageView.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setNightLigth();
      }
    });
    // From here on, views are bound for their click only. No activity field receives them, so the
    // description names just the method, and the listener field is the binding's only reference to
    // each view.
    view = Utils.findRequiredView(source, R.id.right_ico_new, "method 'toSettings'");
    view7f090a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSettings();
      }
    });
    // Third toSettings source, after ico_land_set and right_ico_new.
    view = Utils.findRequiredView(source, R.id.right_ico_new_gun, "method 'toSettings'");
    view7f090a86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSettings();
      }
    });
    // onBack receives the clicked view. Three views route to it: ico_back_new, ico_land_back and
    // ico_back_new_gun.
    view = Utils.findRequiredView(source, R.id.ico_back_new, "method 'onBack'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_back, "method 'onBack'");
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_back_new_gun, "method 'onBack'");
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    // voiceClickLand is a separate handler from both changeVoice overloads, even though those
    // views are bound nearby.
    view = Utils.findRequiredView(source, R.id.fl_horizontal_voice, "method 'voiceClickLand'");
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voiceClickLand();
      }
    });
    // Second playHistory source, after ll_ico_history.
    view = Utils.findRequiredView(source, R.id.fl_land_ico_history, "method 'playHistory'");
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playHistory();
      }
    });
    // onCloseRockerPanelClicked has this single source view.
    view = Utils.findRequiredView(source, R.id.rocker_panel_close, "method 'onCloseRockerPanelClicked'");
    view7f090ab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseRockerPanelClicked();
      }
    });
    // Third screenshot source. It passes its own view, so screenshot can distinguish it from the
    // other two.
    view = Utils.findRequiredView(source, R.id.fl_ico_land_shot, "method 'screenshot'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenshot(v);
      }
    });
    // Second screenVedio source, after rl_vedio.
    view = Utils.findRequiredView(source, R.id.fl_ico_land_video, "method 'screenVedio'");
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenVedio();
      }
    });
    // land_hd and land_sd are the third and fourth changeHdSd sources. Because neither is stored
    // on the activity, their listener fields are the only references kept.
    view = Utils.findRequiredView(source, R.id.land_hd, "method 'changeHdSd'");
    view7f090765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_sd, "method 'changeHdSd'");
    view7f090768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    // Three close views map to two handlers: iv_speak_close calls speakClose, while
    // iv_speak_close_single and iv_single_close_horizontal both call speakSingleClose.
    view = Utils.findRequiredView(source, R.id.iv_speak_close, "method 'speakClose'");
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak_close_single, "method 'speakSingleClose'");
    view7f0904d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakSingleClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_close_horizontal, "method 'speakSingleClose'");
    view7f0904d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakSingleClose();
      }
    });
    // onLandSpeakClose is distinct from speakClose and speakSingleClose and has only this source.
    view = Utils.findRequiredView(source, R.id.land_speak_close_new, "method 'onLandSpeakClose'");
    view7f090769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandSpeakClose();
      }
    });
    // rockerCollect has two sources, tv_collect and tv_collect_three, with no argument to separate
    // them.
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'rockerCollect'");
    view7f090cc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rockerCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_three, "method 'rockerCollect'");
    view7f090cc2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rockerCollect();
      }
    });
    // look, closeTip and shared each have a pair of sources, a base id and its _land counterpart,
    // and none of these handlers is told which one was clicked.
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'look'");
    view7f090d22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.look();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_land, "method 'look'");
    view7f090d23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.look();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'closeTip'");
    view7f090cbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_land, "method 'closeTip'");
    view7f090cbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ico_land_remote_3d, "method 'modelChangeLand'");
    view7f090323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modelChangeLand();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared, "method 'shared'");
    view7f090d75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shared();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared_land, "method 'shared'");
    view7f090d76 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shared();
      }
    });
    // closeReCharge is the only listener among the recharge views. ll_recharge and
    // tv_show_recharge were only stored on the activity earlier.
    view = Utils.findRequiredView(source, R.id.tv_recharge_close, "method 'closeReCharge'");
    view7f090d58 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeReCharge();
      }
    });
    // ll_stop_content calls stopCriseView, while ll_stop_cruise, stored earlier as stopCruise,
    // gets no listener in this binding.
    view = Utils.findRequiredView(source, R.id.ll_stop_content, "method 'stopCriseView'");
    view7f0907fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopCriseView();
      }
    });
    // Second showScreenMode source, after right_ico_set.
    view = Utils.findRequiredView(source, R.id.right_ico_set_gun, "method 'showScreenMode'");
    view7f090a88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScreenMode();
      }
    });
    // gunKonws is the last listener attached. The constructor sets nothing after this one.
    view = Utils.findRequiredView(source, R.id.tv_gun_konws, "method 'gunKonws'");
    view7f090d0e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gunKonws();
      }
    });
  }

  /**
   * Must be called at most once. A second call throws IllegalStateException because target is
   * already null. It nulls the activity fields first, then detaches and drops each listener view,
   * covering the same 47 views the constructor attached listeners to.
   */
  @Override
  public void unbind() {
    // A local copy lets this.target be cleared right away while the field resets below still reach
    // the activity.
    GunHiseexPlayerVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so the null check above fails for any later call, even if
    // this call has not finished.
    this.target = null;

    // Activity code running after unbind finds these view fields null.
    target.tvTitle = null;
    target.tvLandTitle = null;
    target.slowHorizontalScrollView = null;
    target.llScrollView = null;
    target.viewBar = null;
    target.hiseexVideoContainer = null;
    target.saveSnapShot = null;
    target.tvScreenShot = null;
    target.ivSpeek = null;
    target.llSpeek = null;
    target.hsaveSnapShot = null;
    target.fullscreen = null;
    target.zoomScreen = null;
    target.ivVoice = null;
    target.htbMic = null;
    target.htbVoice = null;
    target.horizontalSpeakPanel = null;
    target.horizontalSpeakPanelSingle = null;
    target.mQuickMenuSwitcher = null;
    target.landHdSdFliper = null;
    target.hdsdText = null;
    target.hdsdTextLand = null;
    target.customControllerView = null;
    target.root = null;
    target.vsSpeak = null;
    target.tvCount = null;
    target.tvCountLand = null;
    target.rlTitleContent = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.ivLandVideo = null;
    target.iv4GstatusLand = null;
    target.cvvContent = null;
    target.cvvContentLand = null;
    target.llTip = null;
    target.llLandTip = null;
    target.customControllerViewLand = null;
    target.tvWakeup = null;
    target.noZoom = null;
    target.zoomView = null;
    target.tvZoomInN = null;
    target.tvZoomIn = null;
    target.tvZoomOutN = null;
    target.tvZoomOut = null;
    target.sbRocket = null;
    target.viewRecharge = null;
    target.tvRecharge = null;
    target.cameraSwithc = null;
    target.sbCamraFlag = null;
    target.cvvVoiceSingle = null;
    target.cvvVoiceSingleGun = null;
    target.cvvVoiceSingleHorizontal = null;
    target.cvvVoiceSingleHorizontalGun = null;
    target.tvSpeek = null;
    target.stopCruise = null;
    target.ivLandSetting = null;
    target.viewLandRocket = null;
    target.tvCameraTitle = null;
    target.tvZoomBig = null;
    target.tvZoomSmall = null;
    target.tvZoomBigGun = null;
    target.tvZoomSmallGun = null;
    target.ivScreenModel = null;
    target.tvTitleGun = null;
    target.loadView = null;
    target.cameraSwithcGun = null;
    target.sbCamraFlagGun = null;
    target.tvCameraTitleGun = null;
    target.viewOfflineGun = null;
    target.viewKonwsTip = null;
    target.viewInner = null;
    target.viewCtrl = null;
    target.tvRestFour = null;
    target.tvReset = null;
    target.viewZoom = null;
    target.ivHistory = null;
    target.snapShotkView = null;
    target.videoView = null;
    target.historyView = null;
    target.tvhistoryView = null;
    target.rockerControllerViewLand = null;
    target.rockerControllerView = null;
    target.rePowerContent = null;
    target.ivPowerOn = null;
    target.ivBatterLand = null;
    target.rePowerContentLand = null;
    target.ivPowerOnLand = null;
    target.ivBatter = null;
    target.viewWhite = null;
    target.ivNightLight = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity, from
    // views that may outlive the binding. Nulling the field then leaves the binding holding no
    // views.
    view7f090af3.setOnClickListener(null);
    view7f090af3 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    ((CompoundButton) view7f090bc6).setOnCheckedChangeListener(null);
    // The two checked-change views need the CompoundButton cast because View has no
    // setOnCheckedChangeListener. They are cleared with that method rather than setOnClickListener
    // because no click listener was set on them.
    view7f090bc6 = null;
    view7f090357.setOnClickListener(null);
    view7f090357 = null;
    view7f090358.setOnClickListener(null);
    view7f090358 = null;
    ((CompoundButton) view7f0903d8).setOnCheckedChangeListener(null);
    view7f0903d8 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f090a87.setOnClickListener(null);
    view7f090a87 = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090db1.setOnClickListener(null);
    view7f090db1 = null;
    view7f090db0.setOnClickListener(null);
    view7f090db0 = null;
    view7f090aaa.setOnClickListener(null);
    view7f090aaa = null;
    view7f090aaf.setOnClickListener(null);
    view7f090aaf = null;
    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f0904e8.setOnClickListener(null);
    view7f0904e8 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f090a85.setOnClickListener(null);
    view7f090a85 = null;
    view7f090a86.setOnClickListener(null);
    view7f090a86 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f090ab5.setOnClickListener(null);
    view7f090ab5 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090765.setOnClickListener(null);
    view7f090765 = null;
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
    view7f0904d4.setOnClickListener(null);
    view7f0904d4 = null;
    view7f0904d1.setOnClickListener(null);
    view7f0904d1 = null;
    view7f090769.setOnClickListener(null);
    view7f090769 = null;
    view7f090cc1.setOnClickListener(null);
    view7f090cc1 = null;
    view7f090cc2.setOnClickListener(null);
    view7f090cc2 = null;
    view7f090d22.setOnClickListener(null);
    view7f090d22 = null;
    view7f090d23.setOnClickListener(null);
    view7f090d23 = null;
    view7f090cbe.setOnClickListener(null);
    view7f090cbe = null;
    view7f090cbf.setOnClickListener(null);
    view7f090cbf = null;
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f090d75.setOnClickListener(null);
    view7f090d75 = null;
    view7f090d76.setOnClickListener(null);
    view7f090d76 = null;
    view7f090d58.setOnClickListener(null);
    view7f090d58 = null;
    view7f0907fd.setOnClickListener(null);
    view7f0907fd = null;
    view7f090a88.setOnClickListener(null);
    view7f090a88 = null;
    // Last pair. A listener added in the constructor needs its own view field and its own removal
    // here, or it stays attached after unbind.
    view7f090d0e.setOnClickListener(null);
    view7f090d0e = null;
  }
}
