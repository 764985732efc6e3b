/*
 * Binds the views of the player activity's layout to the activity's fields and connects click and
 * checked-change listeners that forward taps to the activity's handler methods. The constructor
 * looks up each id under the source view, checks and casts its type, and stores it on the
 * activity. Each view given a listener is also kept in a private field of this object so that
 * unbind can detach it. The constructor must run after the layout is inflated, and unbind may run
 * only once; later calls throw.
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

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;

public class HiseexPlayerVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called. unbind sets it to null,
   * and later calls use that null to detect a second unbind.
   */
  private HiseexPlayerVideoActivity target;

  /**
   * This and the following private View fields exist only to let unbind remove listeners. Some of
   * these views, such as right_ico_new and ico_back_new, have no field on the activity, so this
   * object holds the only reference to them.
   */
  private View viewScreenshot;

  private View viewIcoLandShot;

  private View viewFullscreen;

  private View viewIcoVoice;

  private View viewTbHorizontalVoice;

  private View viewHdSdTv;

  private View viewHdSdTvLand;

  private View viewIcoLandVideo;

  private View viewIcoLandRemote3d;

  private View viewFlIcoLandRemote3d;

  private View viewIcoLandSet;

  private View viewRightIcoSet;

  private View viewTvTrackMoveThree;

  private View viewTvTrackMove;

  private View viewLlIcoSpeek;

  private View viewRlSnapshot;

  private View viewRlVedio;

  private View viewLlIcoHistory;

  private View viewTvCollectThree;

  private View viewTvCollect;

  private View viewIvAddPtz;

  private View viewRlScan;

  private View viewTvStartScan;

  private View viewTvEndScan;

  private View viewTvBigBallTrackMove;

  private View viewIvScanSpeed;

  private View viewIvScanReduce;

  private View viewLlAlarmVideo;

  private View viewIvWhiteLight;

  private View viewIvLight;

  private View viewRightIcoNew;

  private View viewIcoBackNew;

  private View viewIcoLandBack;

  private View viewFlHorizontalVoice;

  private View viewFlLandIcoHistory;

  private View viewFlTbHorizontalMic;

  private View viewRockerPanelClose;

  private View viewLandHd;

  private View viewLandSd;

  private View viewIvSpeakClose;

  private View viewIvSpeakCloseSingle;

  private View viewIvSingleCloseHorizontal;

  private View viewLandSpeakCloseNew;

  private View viewTvBigBallCollect;

  private View viewTvLook;

  private View viewTvLookLand;

  private View viewTvClose;

  private View viewTvCloseLand;

  private View viewTvShared;

  private View viewTvSharedLand;

  private View viewTvRechargeClose;

  private View viewLlStopContent;

  private View viewIvCloseScane;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set, or the required lookups find nothing and throw.
   */
  public HiseexPlayerVideoActivity_ViewBinding(HiseexPlayerVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException if the id is missing under source or has
   * the wrong type. The quoted description string names the field or method in that error. Binding
   * therefore fails on the first missing view, with no partial fallback.
   */
  public HiseexPlayerVideoActivity_ViewBinding(final HiseexPlayerVideoActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that gets a listener, so the same local can be
    // stored, cast and given a listener before the next lookup overwrites it.
    View view;
    // Views that only need a field are found and cast in one step with findRequiredViewAsType.
    // Views that also need a listener take the two-step path further down.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_video, "field 'tvTitle'", TextView.class);
    target.tvLandTitle = Utils.findRequiredViewAsType(source, R.id.ico_land_title, "field 'tvLandTitle'", TextView.class);
    target.slowHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.progress_hs, "field 'slowHorizontalScrollView'", SlowHorizontalScrollView.class);
    target.llScrollView = Utils.findRequiredViewAsType(source, R.id.ll_scroll_bar, "field 'llScrollView'", LinearLayout.class);
    // findRequiredView without a type returns a plain View, so viewBar and similar fields are
    // declared as View and need no cast.
    target.viewBar = Utils.findRequiredView(source, R.id.view_scroll, "field 'viewBar'");
    target.hiseexVideoContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'hiseexVideoContainer'", HiseexVideoContainer.class);
    // A view that has both a field and a handler is first found as a raw View, then cast for the
    // field. The raw reference is kept for the listener and for unbind. The description names both
    // the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.screenshot, "field 'saveSnapShot' and method 'screenshot'");
    target.saveSnapShot = Utils.castView(view, R.id.screenshot, "field 'saveSnapShot'", ImageView.class);
    viewScreenshot = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click's re-enable has been posted back on the main thread. For example, a fast double tap on
    // this icon calls screenshot once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // screenshot receives the tapped view because three views share it: screenshot,
        // ico_land_shot and rl_snapshot. The argument is the only way the handler can tell them
        // apart.
        target.screenshot(v);
      }
    });
    target.ivSpeek = Utils.findRequiredViewAsType(source, R.id.ico_speek, "field 'ivSpeek'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ico_land_shot, "field 'hsaveSnapShot' and method 'screenshot'");
    target.hsaveSnapShot = Utils.castView(view, R.id.ico_land_shot, "field 'hsaveSnapShot'", ImageView.class);
    viewIcoLandShot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenshot(v);
      }
    });
    // onFullscreen also receives the tapped view. It is bound to this one id only.
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onFullscreen'");
    target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", ImageView.class);
    viewFullscreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullscreen(v);
      }
    });
    // zoomScreen gets a field but no listener here, so any touch handling for it has to be set up
    // by the activity itself.
    target.zoomScreen = Utils.findRequiredViewAsType(source, R.id.iv_zoom, "field 'zoomScreen'", ImageView.class);
    // The no-argument changeVoice is the click handler for ico_voice. The two-argument overload
    // further down handles the checked state of tb_horizontal_voice, so both overloads must stay
    // on the activity.
    view = Utils.findRequiredView(source, R.id.ico_voice, "field 'ivVoice' and method 'changeVoice'");
    target.ivVoice = Utils.castView(view, R.id.ico_voice, "field 'ivVoice'", ImageView.class);
    viewIcoVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeVoice();
      }
    });
    target.htbMic = Utils.findRequiredViewAsType(source, R.id.tb_horizontal_mic, "field 'htbMic'", ImageView.class);
    // htbVoice is bound as a SwitchButton for the field but receives a checked-change listener
    // instead of a click listener.
    view = Utils.findRequiredView(source, R.id.tb_horizontal_voice, "field 'htbVoice' and method 'changeVoice'");
    target.htbVoice = Utils.castView(view, R.id.tb_horizontal_voice, "field 'htbVoice'", SwitchButton.class);
    viewTbHorizontalVoice = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The handler receives the new checked value directly, so it does not need to read the
        // switch's state itself.
        target.changeVoice(buttonView, isChecked);
      }
    });
    target.horizontalSpeakPanel = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel, "field 'horizontalSpeakPanel'", RelativeLayout.class);
    target.horizontalSpeakPanelSingle = Utils.findRequiredViewAsType(source, R.id.horizontal_speak_panel_single, "field 'horizontalSpeakPanelSingle'", RelativeLayout.class);
    target.mQuickMenuSwitcher = Utils.findRequiredViewAsType(source, R.id.quick_menu_switcher, "field 'mQuickMenuSwitcher'", ViewSwitcher.class);
    // The hd/sd ViewFlipper gets only a field here. The hd_sd_tv, hd_sd_tv_land, land_hd and
    // land_sd views each call changeHdSd with no argument, so the handler gets no information
    // about which of the four was tapped.
    target.landHdSdFliper = Utils.findRequiredViewAsType(source, R.id.land_hd_sd, "field 'landHdSdFliper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.hd_sd_tv, "field 'hdsdText' and method 'changeHdSd'");
    target.hdsdText = Utils.castView(view, R.id.hd_sd_tv, "field 'hdsdText'", TextView.class);
    viewHdSdTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.hd_sd_tv_land, "field 'hdsdTextLand' and method 'changeHdSd'");
    target.hdsdTextLand = Utils.castView(view, R.id.hd_sd_tv_land, "field 'hdsdTextLand'", TextView.class);
    viewHdSdTvLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    // The portrait and landscape controller views are bound separately, at ccv_content and
    // ccv_content_land. Both must exist in the one layout, because every lookup is required.
    target.customControllerView = Utils.findRequiredViewAsType(source, R.id.ccv_content, "field 'customControllerView'", CustomControllerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.vsSpeak = Utils.findRequiredViewAsType(source, R.id.sw_speak, "field 'vsSpeak'", ViewSwitcher.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.speak_tips_count, "field 'tvCount'", TextView.class);
    target.tvCountLand = Utils.findRequiredViewAsType(source, R.id.speak_tips_count_land, "field 'tvCountLand'", TextView.class);
    target.rlTitleContent = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'rlTitleContent'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // screenVedio is reached from this landscape icon and from rl_vedio. It takes no argument, so
    // both sources lead to the same call.
    view = Utils.findRequiredView(source, R.id.ico_land_video, "field 'ivLandVideo' and method 'screenVedio'");
    target.ivLandVideo = Utils.castView(view, R.id.ico_land_video, "field 'ivLandVideo'", ImageView.class);
    viewIcoLandVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenVedio();
      }
    });
    target.iv4GstatusLand = Utils.findRequiredViewAsType(source, R.id.iv_4g_status_land, "field 'iv4GstatusLand'", ImageView.class);
    target.cvvContent = Utils.findRequiredViewAsType(source, R.id.cuv_content, "field 'cvvContent'", CustomVoiceView.class);
    target.cvvContentLand = Utils.findRequiredViewAsType(source, R.id.cuv_content_land, "field 'cvvContentLand'", CustomVoiceView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.view_tip, "field 'llTip'", LinearLayout.class);
    target.llLandTip = Utils.findRequiredViewAsType(source, R.id.view_tip_land, "field 'llLandTip'", LinearLayout.class);
    target.customControllerViewLand = Utils.findRequiredViewAsType(source, R.id.ccv_content_land, "field 'customControllerViewLand'", CustomControllerView.class);
    target.tvWakeup = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvWakeup'", TextView.class);
    // noZoom and zoomView are plain View fields, found without a type check.
    target.noZoom = Utils.findRequiredView(source, R.id.re_content_three, "field 'noZoom'");
    target.zoomView = Utils.findRequiredView(source, R.id.re_content_four, "field 'zoomView'");
    target.tvZoomInN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in_n, "field 'tvZoomInN'", TextView.class);
    target.tvZoomIn = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in, "field 'tvZoomIn'", TextView.class);
    target.tvZoomOutN = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out_n, "field 'tvZoomOutN'", TextView.class);
    target.tvZoomOut = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out, "field 'tvZoomOut'", TextView.class);
    // sbRocket is the second of the two checked-change bindings. Toggling it calls set3DClick with
    // the new state. Clicking the surrounding fl_ico_land_remote_3d runs a separate handler,
    // modelChangeLand.
    view = Utils.findRequiredView(source, R.id.ico_land_remote_3d, "field 'sbRocket' and method 'set3DClick'");
    target.sbRocket = Utils.castView(view, R.id.ico_land_remote_3d, "field 'sbRocket'", SwitchButton.class);
    viewIcoLandRemote3d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.set3DClick(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_ico_land_remote_3d, "field 'll3DCtrl' and method 'modelChangeLand'");
    // ll3DCtrl is assigned the found View without a cast, so the activity field is declared as
    // View.
    target.ll3DCtrl = view;
    viewFlIcoLandRemote3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modelChangeLand();
      }
    });
    // The recharge area is bound as a plain View. Its close button, tv_recharge_close, is wired
    // further down to closeReCharge.
    target.viewRecharge = Utils.findRequiredView(source, R.id.ll_recharge, "field 'viewRecharge'");
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_show_recharge, "field 'tvRecharge'", TextView.class);
    target.customImageView = Utils.findRequiredViewAsType(source, R.id.iv_speak_single, "field 'customImageView'", CustomClickImageView.class);
    target.cameraSwithc = Utils.findRequiredView(source, R.id.view_camera_switch, "field 'cameraSwithc'");
    target.cvvVoiceSingle = Utils.findRequiredViewAsType(source, R.id.cuv_content_single, "field 'cvvVoiceSingle'", CustomVoiceView.class);
    target.cvvVoiceSingleHorizontal = Utils.findRequiredViewAsType(source, R.id.cuv_content_land_horizontal, "field 'cvvVoiceSingleHorizontal'", CustomVoiceView.class);
    target.civSpeekHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_speak_single_horizontal, "field 'civSpeekHorizontal'", CustomClickImageView.class);
    target.tvSpeek = Utils.findRequiredViewAsType(source, R.id.tv_speek, "field 'tvSpeek'", TextView.class);
    // stopCruise (ll_stop_cruise) only gets a field. The click on ll_stop_content, a different id,
    // is what calls stopCriseView.
    target.stopCruise = Utils.findRequiredView(source, R.id.ll_stop_cruise, "field 'stopCruise'");
    // toSettings is bound here and again to right_ico_new. Both have no argument, so the handler
    // behaves the same for either source.
    view = Utils.findRequiredView(source, R.id.ico_land_set, "field 'ivLandSetting' and method 'toSettings'");
    target.ivLandSetting = Utils.castView(view, R.id.ico_land_set, "field 'ivLandSetting'", ImageView.class);
    viewIcoLandSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSettings();
      }
    });
    target.viewLandRocket = Utils.findRequiredView(source, R.id.horizontal_rocker_panel, "field 'viewLandRocket'");
    target.tvZoomBig = Utils.findRequiredViewAsType(source, R.id.iv_scale_big, "field 'tvZoomBig'", TextView.class);
    target.tvZoomSmall = Utils.findRequiredViewAsType(source, R.id.iv_scale_small, "field 'tvZoomSmall'", TextView.class);
    // right_ico_set runs showScreenMode, not toSettings, even though its id resembles the settings
    // icons.
    view = Utils.findRequiredView(source, R.id.right_ico_set, "field 'ivScreenModel' and method 'showScreenMode'");
    target.ivScreenModel = Utils.castView(view, R.id.right_ico_set, "field 'ivScreenModel'", ImageView.class);
    viewRightIcoSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScreenMode();
      }
    });
    target.sbCamraFlagGun = Utils.findRequiredViewAsType(source, R.id.sb_content_gun, "field 'sbCamraFlagGun'", SwitchButton.class);
    target.tvCameraTitleGun = Utils.findRequiredView(source, R.id.tv_camera_title_gun, "field 'tvCameraTitleGun'");
    target.viewTemplate = Utils.findRequiredView(source, R.id.layout_template, "field 'viewTemplate'");
    target.viewTemplateLand = Utils.findRequiredView(source, R.id.layout_template_land, "field 'viewTemplateLand'");
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    target.tvTemplateLand = Utils.findRequiredViewAsType(source, R.id.tv_template_land, "field 'tvTemplateLand'", TextView.class);
    target.tvHumiditye = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumiditye'", TextView.class);
    target.tvHumidityeLand = Utils.findRequiredViewAsType(source, R.id.tv_humidity_land, "field 'tvHumidityeLand'", TextView.class);
    // The field names here do not follow the ids: tvRestFour holds tv_track_move_three and tvReset
    // holds tv_track_move. Both, along with tv_big_ball_track_move, call showTrackMove.
    view = Utils.findRequiredView(source, R.id.tv_track_move_three, "field 'tvRestFour' and method 'showTrackMove'");
    target.tvRestFour = Utils.castView(view, R.id.tv_track_move_three, "field 'tvRestFour'", TextView.class);
    viewTvTrackMoveThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrackMove();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_track_move, "field 'tvReset' and method 'showTrackMove'");
    target.tvReset = Utils.castView(view, R.id.tv_track_move, "field 'tvReset'", TextView.class);
    viewTvTrackMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrackMove();
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.ico_history, "field 'tvHistory'", ImageView.class);
    // Battery views are cast to ProgressImageView. A layout that puts a different view type at
    // iv_batter_new or iv_batter_new_land fails binding with an IllegalStateException.
    target.ivBatter = Utils.findRequiredViewAsType(source, R.id.iv_batter_new, "field 'ivBatter'", ProgressImageView.class);
    target.rePowerContent = Utils.findRequiredViewAsType(source, R.id.re_power_content, "field 'rePowerContent'", RelativeLayout.class);
    target.ivPowerOn = Utils.findRequiredViewAsType(source, R.id.iv_power_on, "field 'ivPowerOn'", ImageView.class);
    target.ivBatterLand = Utils.findRequiredViewAsType(source, R.id.iv_batter_new_land, "field 'ivBatterLand'", ProgressImageView.class);
    target.rePowerContentLand = Utils.findRequiredViewAsType(source, R.id.re_power_content_land, "field 'rePowerContentLand'", RelativeLayout.class);
    target.ivPowerOnLand = Utils.findRequiredViewAsType(source, R.id.iv_power_on_land, "field 'ivPowerOnLand'", ImageView.class);
    // speekView is stored as a raw View. onStartSpeak is also called from fl_tb_horizontal_mic, so
    // portrait and landscape mic controls lead to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_ico_speek, "field 'speekView' and method 'onStartSpeak'");
    target.speekView = view;
    viewLlIcoSpeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartSpeak();
      }
    });
    // Third source of screenshot(v). snapShotkView is stored as a raw View with no cast.
    view = Utils.findRequiredView(source, R.id.rl_snapshot, "field 'snapShotkView' and method 'screenshot'");
    target.snapShotkView = view;
    viewRlSnapshot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenshot(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vedio, "field 'videoView' and method 'screenVedio'");
    target.videoView = view;
    viewRlVedio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenVedio();
      }
    });
    // playHistory is shared with fl_land_ico_history. Only this portrait view has a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_ico_history, "field 'historyView' and method 'playHistory'");
    target.historyView = view;
    viewLlIcoHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playHistory();
      }
    });
    target.tvhistoryView = Utils.findRequiredView(source, R.id.tv_history, "field 'tvhistoryView'");
    target.tvScreenShot = Utils.findRequiredView(source, R.id.tv_screenshot, "field 'tvScreenShot'");
    target.rockerControllerViewLand = Utils.findRequiredViewAsType(source, R.id.rocker_controller_land, "field 'rockerControllerViewLand'", RockerControllerView.class);
    target.rockerControllerView = Utils.findRequiredViewAsType(source, R.id.rocker_controller, "field 'rockerControllerView'", RockerControllerView.class);
    // rockerCollect has three sources: tv_collect_three, tv_collect and tv_big_ball_collect. It
    // takes no argument, so it cannot tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_collect_three, "field 'tvCollectThree' and method 'rockerCollect'");
    target.tvCollectThree = Utils.castView(view, R.id.tv_collect_three, "field 'tvCollectThree'", TextView.class);
    viewTvCollectThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rockerCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollectFour' and method 'rockerCollect'");
    target.tvCollectFour = Utils.castView(view, R.id.tv_collect, "field 'tvCollectFour'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rockerCollect();
      }
    });
    // rvPtzSpeed is bound as a plain View with no list-specific type check. The speed value is
    // shown through tvPtzSpeed, and iv_add_ptz is the only PTZ-speed view given a click handler
    // here.
    target.rvPtzSpeed = Utils.findRequiredView(source, R.id.lv_ptz_speed, "field 'rvPtzSpeed'");
    view = Utils.findRequiredView(source, R.id.iv_add_ptz, "field 'ivAddPtz' and method 'addPtz'");
    target.ivAddPtz = Utils.castView(view, R.id.iv_add_ptz, "field 'ivAddPtz'", ImageView.class);
    viewIvAddPtz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPtz();
      }
    });
    target.tvPtzSpeed = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvPtzSpeed'", TextView.class);
    // The view at rl_scan is cast to LinearLayout, not RelativeLayout, despite the id. A layout
    // change to another type would make this castView throw.
    view = Utils.findRequiredView(source, R.id.rl_scan, "field 'llScan' and method 'showScan'");
    target.llScan = Utils.castView(view, R.id.rl_scan, "field 'llScan'", LinearLayout.class);
    viewRlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScan();
      }
    });
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scane, "field 'ivScan'", ImageView.class);
    target.rlBottomContent = Utils.findRequiredView(source, R.id.rl_show_content, "field 'rlBottomContent'");
    target.viewScan = Utils.findRequiredView(source, R.id.layout_scane, "field 'viewScan'");
    target.tvScanTitle = Utils.findRequiredViewAsType(source, R.id.tv_scan_title, "field 'tvScanTitle'", TextView.class);
    // The start and end scan buttons set the two scan limits through separate handlers,
    // setLeftBound and setRightBound. Neither receives any position argument from here.
    view = Utils.findRequiredView(source, R.id.tv_start_scan, "field 'tvScanLeft' and method 'setLeftBound'");
    target.tvScanLeft = Utils.castView(view, R.id.tv_start_scan, "field 'tvScanLeft'", TextView.class);
    viewTvStartScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLeftBound();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_scan, "field 'tvScanRight' and method 'setRightBound'");
    target.tvScanRight = Utils.castView(view, R.id.tv_end_scan, "field 'tvScanRight'", TextView.class);
    viewTvEndScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRightBound();
      }
    });
    // The scan rocker, the seek bar acsbContent and the speed text get only fields. No listener is
    // attached to them here, so their input handling is up to the activity.
    target.rcVScan = Utils.findRequiredViewAsType(source, R.id.rocker_controller_scan, "field 'rcVScan'", RockerControllerView.class);
    target.scanSpeed = Utils.findRequiredView(source, R.id.ll_scan_speed, "field 'scanSpeed'");
    target.tvScanSpeed = Utils.findRequiredViewAsType(source, R.id.tv_scan_speed, "field 'tvScanSpeed'", TextView.class);
    target.acsbContent = Utils.findRequiredViewAsType(source, R.id.acsb_content, "field 'acsbContent'", AppCompatSeekBar.class);
    target.bigBallView = Utils.findRequiredView(source, R.id.layout_big_ball_ptz, "field 'bigBallView'");
    target.rockerControllerViewBigBall = Utils.findRequiredViewAsType(source, R.id.rocker_controller_big_ball, "field 'rockerControllerViewBigBall'", RockerControllerView.class);
    // Third source of showTrackMove, from the big-ball layout. tvBigBallYdzz is its field.
    view = Utils.findRequiredView(source, R.id.tv_big_ball_track_move, "field 'tvBigBallYdzz' and method 'showTrackMove'");
    target.tvBigBallYdzz = Utils.castView(view, R.id.tv_big_ball_track_move, "field 'tvBigBallYdzz'", TextView.class);
    viewTvBigBallTrackMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTrackMove();
      }
    });
    target.ivBigZoomIn = Utils.findRequiredViewAsType(source, R.id.tv_zoom_in_big_ball, "field 'ivBigZoomIn'", ImageView.class);
    target.ivBigZoomOut = Utils.findRequiredViewAsType(source, R.id.tv_zoom_out_big_ball, "field 'ivBigZoomOut'", ImageView.class);
    target.ivBigFocusIn = Utils.findRequiredViewAsType(source, R.id.tv_focus_in, "field 'ivBigFocusIn'", ImageView.class);
    target.ivBigFocusOut = Utils.findRequiredViewAsType(source, R.id.tv_focus_out, "field 'ivBigFocusOut'", ImageView.class);
    // Scan speed is changed in steps by these two buttons: addScanSpeed and reduceScanSpeed. How
    // the steps are applied and bounded is left to those handlers.
    view = Utils.findRequiredView(source, R.id.iv_scan_speed, "field 'scanSpeedAdd' and method 'addScanSpeed'");
    target.scanSpeedAdd = Utils.castView(view, R.id.iv_scan_speed, "field 'scanSpeedAdd'", ImageView.class);
    viewIvScanSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addScanSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_reduce, "field 'scanSpeedRedcue' and method 'reduceScanSpeed'");
    target.scanSpeedRedcue = Utils.castView(view, R.id.iv_scan_reduce, "field 'scanSpeedRedcue'", ImageView.class);
    viewIvScanReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reduceScanSpeed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alarm_video, "field 'llAlarmVideo' and method 'alarmVideo'");
    target.llAlarmVideo = Utils.castView(view, R.id.ll_alarm_video, "field 'llAlarmVideo'", LinearLayout.class);
    viewLlAlarmVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.alarmVideo();
      }
    });
    // The white-light and night-light icons are separate views with separate handlers,
    // setWhiteLight and setNightLigth. The handler names are used as they appear on the activity.
    view = Utils.findRequiredView(source, R.id.iv_white_light, "field 'viewWhite' and method 'setWhiteLight'");
    target.viewWhite = Utils.castView(view, R.id.iv_white_light, "field 'viewWhite'", ImageView.class);
    viewIvWhiteLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setWhiteLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivNightLight' and method 'setNightLigth'");
    target.ivNightLight = Utils.castView(view, R.id.iv_light, "field 'ivNightLight'", ImageView.class);
    viewIvLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setNightLigth();
      }
    });
    // From here on, bindings are method-only: the activity has no field for the view, and the
    // description names only the method. A missing id still throws during binding.
    view = Utils.findRequiredView(source, R.id.right_ico_new, "method 'toSettings'");
    viewRightIcoNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSettings();
      }
    });
    // onBack receives the tapped view. It is shared by the portrait ico_back_new and the landscape
    // ico_land_back.
    view = Utils.findRequiredView(source, R.id.ico_back_new, "method 'onBack'");
    viewIcoBackNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_back, "method 'onBack'");
    viewIcoLandBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    // fl_horizontal_voice runs voiceClickLand, a handler separate from both changeVoice overloads.
    view = Utils.findRequiredView(source, R.id.fl_horizontal_voice, "method 'voiceClickLand'");
    viewFlHorizontalVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voiceClickLand();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_land_ico_history, "method 'playHistory'");
    viewFlLandIcoHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tb_horizontal_mic, "method 'onStartSpeak'");
    viewFlTbHorizontalMic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartSpeak();
      }
    });
    view = Utils.findRequiredView(source, R.id.rocker_panel_close, "method 'onCloseRockerPanelClicked'");
    viewRockerPanelClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseRockerPanelClicked();
      }
    });
    // land_hd and land_sd both call the same changeHdSd as the hd_sd_tv text views. The call
    // carries no hd-or-sd choice.
    view = Utils.findRequiredView(source, R.id.land_hd, "method 'changeHdSd'");
    viewLandHd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_sd, "method 'changeHdSd'");
    viewLandSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeHdSd();
      }
    });
    // Three speak-close handlers are used: speakClose for iv_speak_close, speakSingleClose for
    // both single-speak close icons, and onLandSpeakClose for land_speak_close_new.
    view = Utils.findRequiredView(source, R.id.iv_speak_close, "method 'speakClose'");
    viewIvSpeakClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speak_close_single, "method 'speakSingleClose'");
    viewIvSpeakCloseSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakSingleClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_single_close_horizontal, "method 'speakSingleClose'");
    viewIvSingleCloseHorizontal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakSingleClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.land_speak_close_new, "method 'onLandSpeakClose'");
    viewLandSpeakCloseNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLandSpeakClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big_ball_collect, "method 'rockerCollect'");
    viewTvBigBallCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rockerCollect();
      }
    });
    // look, closeTip and shared are each bound to a portrait and a landscape view (tv_x and
    // tv_x_land). Both views in each pair call the same no-argument method.
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'look'");
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.look();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_land, "method 'look'");
    viewTvLookLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.look();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'closeTip'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_land, "method 'closeTip'");
    viewTvCloseLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared, "method 'shared'");
    viewTvShared = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shared();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared_land, "method 'shared'");
    viewTvSharedLand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shared();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_close, "method 'closeReCharge'");
    viewTvRechargeClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeReCharge();
      }
    });
    // The click area that stops cruising is ll_stop_content, not the ll_stop_cruise view stored in
    // stopCruise.
    view = Utils.findRequiredView(source, R.id.ll_stop_content, "method 'stopCriseView'");
    viewLlStopContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stopCriseView();
      }
    });
    // hideScan closes the scan panel opened by showScan on rl_scan.
    view = Utils.findRequiredView(source, R.id.iv_close_scane, "method 'hideScan'");
    viewIvCloseScane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideScan();
      }
    });
  }

  /**
   * Clears the activity's view fields and removes every listener attached in the constructor.
   * Example: the first call finds target set, clears it and proceeds. A second call finds null and
   * throws "Bindings already cleared."
   */
  @Override
  public void unbind() {
    HiseexPlayerVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a second unbind fails at the check even if this
    // one later throws.
    this.target = null;

    // After these assignments, any activity code that reads a bound field sees null.
    target.tvTitle = null;
    target.tvLandTitle = null;
    target.slowHorizontalScrollView = null;
    target.llScrollView = null;
    target.viewBar = null;
    target.hiseexVideoContainer = null;
    target.saveSnapShot = null;
    target.ivSpeek = null;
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
    target.ll3DCtrl = null;
    target.viewRecharge = null;
    target.tvRecharge = null;
    target.customImageView = null;
    target.cameraSwithc = null;
    target.cvvVoiceSingle = null;
    target.cvvVoiceSingleHorizontal = null;
    target.civSpeekHorizontal = null;
    target.tvSpeek = null;
    target.stopCruise = null;
    target.ivLandSetting = null;
    target.viewLandRocket = null;
    target.tvZoomBig = null;
    target.tvZoomSmall = null;
    target.ivScreenModel = null;
    target.sbCamraFlagGun = null;
    target.tvCameraTitleGun = null;
    target.viewTemplate = null;
    target.viewTemplateLand = null;
    target.tvTemplate = null;
    target.tvTemplateLand = null;
    target.tvHumiditye = null;
    target.tvHumidityeLand = null;
    target.tvRestFour = null;
    target.tvReset = null;
    target.tvHistory = null;
    target.ivBatter = null;
    target.rePowerContent = null;
    target.ivPowerOn = null;
    target.ivBatterLand = null;
    target.rePowerContentLand = null;
    target.ivPowerOnLand = null;
    target.speekView = null;
    target.snapShotkView = null;
    target.videoView = null;
    target.historyView = null;
    target.tvhistoryView = null;
    target.tvScreenShot = null;
    target.rockerControllerViewLand = null;
    target.rockerControllerView = null;
    target.tvCollectThree = null;
    target.tvCollectFour = null;
    target.rvPtzSpeed = null;
    target.ivAddPtz = null;
    target.tvPtzSpeed = null;
    target.llScan = null;
    target.tvScan = null;
    target.ivScan = null;
    target.rlBottomContent = null;
    target.viewScan = null;
    target.tvScanTitle = null;
    target.tvScanLeft = null;
    target.tvScanRight = null;
    target.rcVScan = null;
    target.scanSpeed = null;
    target.tvScanSpeed = null;
    target.acsbContent = null;
    target.bigBallView = null;
    target.rockerControllerViewBigBall = null;
    target.tvBigBallYdzz = null;
    target.ivBigZoomIn = null;
    target.ivBigZoomOut = null;
    target.ivBigFocusIn = null;
    target.ivBigFocusOut = null;
    target.scanSpeedAdd = null;
    target.scanSpeedRedcue = null;
    target.llAlarmVideo = null;
    target.viewWhite = null;
    target.ivNightLight = null;

    // The anonymous listeners capture the activity through the final target parameter. Clearing
    // them stops the views from keeping the activity reachable.
    viewScreenshot.setOnClickListener(null);
    viewScreenshot = null;
    viewIcoLandShot.setOnClickListener(null);
    viewIcoLandShot = null;
    viewFullscreen.setOnClickListener(null);
    viewFullscreen = null;
    viewIcoVoice.setOnClickListener(null);
    viewIcoVoice = null;
    ((CompoundButton) viewTbHorizontalVoice).setOnCheckedChangeListener(null);
    viewTbHorizontalVoice = null;
    viewHdSdTv.setOnClickListener(null);
    viewHdSdTv = null;
    viewHdSdTvLand.setOnClickListener(null);
    viewHdSdTvLand = null;
    viewIcoLandVideo.setOnClickListener(null);
    viewIcoLandVideo = null;
    ((CompoundButton) viewIcoLandRemote3d).setOnCheckedChangeListener(null);
    viewIcoLandRemote3d = null;
    viewFlIcoLandRemote3d.setOnClickListener(null);
    viewFlIcoLandRemote3d = null;
    viewIcoLandSet.setOnClickListener(null);
    viewIcoLandSet = null;
    viewRightIcoSet.setOnClickListener(null);
    viewRightIcoSet = null;
    viewTvTrackMoveThree.setOnClickListener(null);
    viewTvTrackMoveThree = null;
    viewTvTrackMove.setOnClickListener(null);
    viewTvTrackMove = null;
    viewLlIcoSpeek.setOnClickListener(null);
    viewLlIcoSpeek = null;
    viewRlSnapshot.setOnClickListener(null);
    viewRlSnapshot = null;
    viewRlVedio.setOnClickListener(null);
    viewRlVedio = null;
    viewLlIcoHistory.setOnClickListener(null);
    viewLlIcoHistory = null;
    viewTvCollectThree.setOnClickListener(null);
    viewTvCollectThree = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewIvAddPtz.setOnClickListener(null);
    viewIvAddPtz = null;
    viewRlScan.setOnClickListener(null);
    viewRlScan = null;
    viewTvStartScan.setOnClickListener(null);
    viewTvStartScan = null;
    viewTvEndScan.setOnClickListener(null);
    viewTvEndScan = null;
    viewTvBigBallTrackMove.setOnClickListener(null);
    viewTvBigBallTrackMove = null;
    viewIvScanSpeed.setOnClickListener(null);
    viewIvScanSpeed = null;
    viewIvScanReduce.setOnClickListener(null);
    viewIvScanReduce = null;
    viewLlAlarmVideo.setOnClickListener(null);
    viewLlAlarmVideo = null;
    viewIvWhiteLight.setOnClickListener(null);
    viewIvWhiteLight = null;
    viewIvLight.setOnClickListener(null);
    viewIvLight = null;
    // The method-only views are released here too, since this object holds the only reference to
    // them.
    viewRightIcoNew.setOnClickListener(null);
    viewRightIcoNew = null;
    viewIcoBackNew.setOnClickListener(null);
    viewIcoBackNew = null;
    viewIcoLandBack.setOnClickListener(null);
    viewIcoLandBack = null;
    viewFlHorizontalVoice.setOnClickListener(null);
    viewFlHorizontalVoice = null;
    viewFlLandIcoHistory.setOnClickListener(null);
    viewFlLandIcoHistory = null;
    viewFlTbHorizontalMic.setOnClickListener(null);
    viewFlTbHorizontalMic = null;
    viewRockerPanelClose.setOnClickListener(null);
    viewRockerPanelClose = null;
    viewLandHd.setOnClickListener(null);
    viewLandHd = null;
    viewLandSd.setOnClickListener(null);
    viewLandSd = null;
    viewIvSpeakClose.setOnClickListener(null);
    viewIvSpeakClose = null;
    viewIvSpeakCloseSingle.setOnClickListener(null);
    viewIvSpeakCloseSingle = null;
    viewIvSingleCloseHorizontal.setOnClickListener(null);
    viewIvSingleCloseHorizontal = null;
    viewLandSpeakCloseNew.setOnClickListener(null);
    viewLandSpeakCloseNew = null;
    viewTvBigBallCollect.setOnClickListener(null);
    viewTvBigBallCollect = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
    viewTvLookLand.setOnClickListener(null);
    viewTvLookLand = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvCloseLand.setOnClickListener(null);
    viewTvCloseLand = null;
    viewTvShared.setOnClickListener(null);
    viewTvShared = null;
    viewTvSharedLand.setOnClickListener(null);
    viewTvSharedLand = null;
    viewTvRechargeClose.setOnClickListener(null);
    viewTvRechargeClose = null;
    viewLlStopContent.setOnClickListener(null);
    viewLlStopContent = null;
    // This is the last listener that was attached. Every private view field is null once unbind
    // returns.
    viewIvCloseScane.setOnClickListener(null);
    viewIvCloseScane = null;
  }
}
