/*
 * Wraps the activity_hiseex_player_gun layout in an object whose final fields hold its views, both
 * plain views and nested bindings for included sub-layouts. The inflate overloads create the
 * layout and pass its top view to bind, which can also be used on a view inflated elsewhere. bind
 * looks up each required id in the order written, converts included layouts through their own
 * binding classes, and throws a NullPointerException naming the first id it cannot find. A
 * returned instance therefore has every field set, and callers use its public fields and getRoot
 * from then on.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.GunHiseexVideoContainer;

/**
 * Holds references to views only; nothing here keeps state beyond the final fields assigned once
 * by the constructor.
 */
public final class ActivityHiseexPlayerGunBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind and returned by getRoot; inflate adds
   * this view, not any child, to the parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as GunHiseexVideoContainer, so the view with id container in this layout must be of
   * that class, or bind fails with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final GunHiseexVideoContainer container;

  /**
   * A custom view held directly rather than through a nested binding, so its lookup in bind needs
   * no extra bind step.
   */
  @NonNull
  public final CustomVoiceView cuvContentSingleGun;

  @NonNull
  public final TextView expiredTime;

  @NonNull
  public final LinearLayout llContent4g;

  /**
   * A nested binding for the included control layout; its children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final HiseexPlayerCtrlLayoutNewGunBinding llCtrlLayout;

  @NonNull
  public final LayoutPlayerBottomBinding llPlayerBottom;

  @NonNull
  public final CruiseViewStartBinding llStopCruise;

  @NonNull
  public final LinearLayout ossContainer;

  @NonNull
  public final RelativeLayout ossExpiredLayer;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final ViewSwitcher quickMenuSwitcher;

  @NonNull
  public final RelativeLayout reOss4g;

  @NonNull
  public final RelativeLayout reOssWifi;

  @NonNull
  public final RelativeLayout reWifi;

  /**
   * A child with id root found by lookup inside the layout; it is not the same object as rootView,
   * which getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LayoutMenuSpeakAllBinding speakContent;

  @NonNull
  public final LayoutMenuSpeakSingleBinding speakContentSingle;

  @NonNull
  public final ViewSwitcher swSpeak;

  @NonNull
  public final LayoutTitlebarBlackBinding titlebar;

  @NonNull
  public final TextView tv4gStatus;

  @NonNull
  public final TextView tvOssStatus;

  @NonNull
  public final TextView tvWifiStatusOther;

  /**
   * viewGunBall and viewGunBallTip are bindings of two different included layouts, each filled by
   * its own class's bind during this class's bind.
   */
  @NonNull
  public final LayoutGunBallBinding viewGunBall;

  @NonNull
  public final ViewGunBallBinding viewGunBallTip;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null.
   */
  private ActivityHiseexPlayerGunBinding(@NonNull RelativeLayout rootView,
      @NonNull GunHiseexVideoContainer container, @NonNull CustomVoiceView cuvContentSingleGun,
      @NonNull TextView expiredTime, @NonNull LinearLayout llContent4g,
      @NonNull HiseexPlayerCtrlLayoutNewGunBinding llCtrlLayout,
      @NonNull LayoutPlayerBottomBinding llPlayerBottom, @NonNull CruiseViewStartBinding llStopCruise,
      @NonNull LinearLayout ossContainer, @NonNull RelativeLayout ossExpiredLayer,
      @NonNull FrameLayout playContainer, @NonNull ViewSwitcher quickMenuSwitcher,
      @NonNull RelativeLayout reOss4g, @NonNull RelativeLayout reOssWifi,
      @NonNull RelativeLayout reWifi, @NonNull RelativeLayout root,
      @NonNull LayoutMenuSpeakAllBinding speakContent,
      @NonNull LayoutMenuSpeakSingleBinding speakContentSingle, @NonNull ViewSwitcher swSpeak,
      @NonNull LayoutTitlebarBlackBinding titlebar, @NonNull TextView tv4gStatus,
      @NonNull TextView tvOssStatus, @NonNull TextView tvWifiStatusOther,
      @NonNull LayoutGunBallBinding viewGunBall, @NonNull ViewGunBallBinding viewGunBallTip) {
    this.rootView = rootView;
    this.container = container;
    this.cuvContentSingleGun = cuvContentSingleGun;
    this.expiredTime = expiredTime;
    this.llContent4g = llContent4g;
    this.llCtrlLayout = llCtrlLayout;
    this.llPlayerBottom = llPlayerBottom;
    this.llStopCruise = llStopCruise;
    this.ossContainer = ossContainer;
    this.ossExpiredLayer = ossExpiredLayer;
    this.playContainer = playContainer;
    this.quickMenuSwitcher = quickMenuSwitcher;
    this.reOss4g = reOss4g;
    this.reOssWifi = reOssWifi;
    this.reWifi = reWifi;
    this.root = root;
    this.speakContent = speakContent;
    this.speakContentSingle = speakContentSingle;
    this.swSpeak = swSpeak;
    this.titlebar = titlebar;
    this.tv4gStatus = tv4gStatus;
    this.tvOssStatus = tvOssStatus;
    this.tvWifiStatusOther = tvWifiStatusOther;
    this.viewGunBall = viewGunBall;
    this.viewGunBallTip = viewGunBallTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; the root comes back without
   * parent layout params, and the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityHiseexPlayerGunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiseexPlayerGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so it returns the layout's top view instead of the
    // parent, while passing the parent still gives that view matching layout params.
    View root = inflater.inflate(R.layout.activity_hiseex_player_gun, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view and a RelativeLayout; ids are checked in the order
   * below, and that order fixes which one is named when more than one is absent.
   */
  @NonNull
  public static ActivityHiseexPlayerGunBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so the throw after it
    // runs with id holding the id that was not found.
    missingId: {
      id = R.id.container;
      GunHiseexVideoContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cuv_content_single_gun;
      // findChildViewById searches rootView's descendants and the result is assigned to
      // CustomVoiceView, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      CustomVoiceView cuvContentSingleGun = ViewBindings.findChildViewById(rootView, id);
      if (cuvContentSingleGun == null) {
        break missingId;
      }

      id = R.id.expired_time;
      TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.ll_content_4g;
      LinearLayout llContent4g = ViewBindings.findChildViewById(rootView, id);
      if (llContent4g == null) {
        break missingId;
      }

      id = R.id.ll_ctrl_layout;
      View llCtrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCtrlLayout == null) {
        break missingId;
      }
      // The included layout is found as a plain View, null-checked, and only then handed to its
      // binding class's bind to build the nested object.
      HiseexPlayerCtrlLayoutNewGunBinding binding_llCtrlLayout = HiseexPlayerCtrlLayoutNewGunBinding.bind(llCtrlLayout);

      id = R.id.ll_player_bottom;
      View llPlayerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerBottom == null) {
        break missingId;
      }
      LayoutPlayerBottomBinding binding_llPlayerBottom = LayoutPlayerBottomBinding.bind(llPlayerBottom);

      id = R.id.ll_stop_cruise;
      View llStopCruise = ViewBindings.findChildViewById(rootView, id);
      if (llStopCruise == null) {
        break missingId;
      }
      CruiseViewStartBinding binding_llStopCruise = CruiseViewStartBinding.bind(llStopCruise);

      id = R.id.oss_container;
      LinearLayout ossContainer = ViewBindings.findChildViewById(rootView, id);
      if (ossContainer == null) {
        break missingId;
      }

      id = R.id.oss_expired_layer;
      RelativeLayout ossExpiredLayer = ViewBindings.findChildViewById(rootView, id);
      if (ossExpiredLayer == null) {
        break missingId;
      }

      id = R.id.play_container;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.quick_menu_switcher;
      ViewSwitcher quickMenuSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (quickMenuSwitcher == null) {
        break missingId;
      }

      id = R.id.re_oss_4g;
      RelativeLayout reOss4g = ViewBindings.findChildViewById(rootView, id);
      if (reOss4g == null) {
        break missingId;
      }

      id = R.id.re_oss_wifi;
      RelativeLayout reOssWifi = ViewBindings.findChildViewById(rootView, id);
      if (reOssWifi == null) {
        break missingId;
      }

      id = R.id.re_wifi;
      RelativeLayout reWifi = ViewBindings.findChildViewById(rootView, id);
      if (reWifi == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.speak_content;
      View speakContent = ViewBindings.findChildViewById(rootView, id);
      if (speakContent == null) {
        break missingId;
      }
      LayoutMenuSpeakAllBinding binding_speakContent = LayoutMenuSpeakAllBinding.bind(speakContent);

      id = R.id.speak_content_single;
      View speakContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (speakContentSingle == null) {
        break missingId;
      }
      LayoutMenuSpeakSingleBinding binding_speakContentSingle = LayoutMenuSpeakSingleBinding.bind(speakContentSingle);

      id = R.id.sw_speak;
      ViewSwitcher swSpeak = ViewBindings.findChildViewById(rootView, id);
      if (swSpeak == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      LayoutTitlebarBlackBinding binding_titlebar = LayoutTitlebarBlackBinding.bind(titlebar);

      id = R.id.tv_4g_status;
      TextView tv4gStatus = ViewBindings.findChildViewById(rootView, id);
      if (tv4gStatus == null) {
        break missingId;
      }

      id = R.id.tv_oss_status;
      TextView tvOssStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOssStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_status_other;
      TextView tvWifiStatusOther = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiStatusOther == null) {
        break missingId;
      }

      id = R.id.view_gun_ball;
      View viewGunBall = ViewBindings.findChildViewById(rootView, id);
      if (viewGunBall == null) {
        break missingId;
      }
      LayoutGunBallBinding binding_viewGunBall = LayoutGunBallBinding.bind(viewGunBall);

      // The final required lookup; reaching the return below means every id above was found.
      id = R.id.view_gun_ball_tip;
      View viewGunBallTip = ViewBindings.findChildViewById(rootView, id);
      if (viewGunBallTip == null) {
        break missingId;
      }
      ViewGunBallBinding binding_viewGunBallTip = ViewGunBallBinding.bind(viewGunBallTip);

      // The cast assumes the top view is a RelativeLayout; binding any other view type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityHiseexPlayerGunBinding((RelativeLayout) rootView, container,
          cuvContentSingleGun, expiredTime, llContent4g, binding_llCtrlLayout,
          binding_llPlayerBottom, binding_llStopCruise, ossContainer, ossExpiredLayer, playContainer,
          quickMenuSwitcher, reOss4g, reOssWifi, reWifi, root, binding_speakContent,
          binding_speakContentSingle, swSpeak, binding_titlebar, tv4gStatus, tvOssStatus,
          tvWifiStatusOther, binding_viewGunBall, binding_viewGunBallTip);
    }
    // getResourceName gives the id's full package:type/entry name for the message. For example, if
    // view_gun_ball and view_gun_ball_tip are both absent, checking stops at view_gun_ball, the
    // message names only that id, and view_gun_ball_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
