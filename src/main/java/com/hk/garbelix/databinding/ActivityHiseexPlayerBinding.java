/*
 * Wraps the activity_hiseex_player layout in an object whose final fields hold its views, so
 * callers reach each view without doing their own id lookups. Either inflate overload builds the
 * layout and hands its top view to bind, and bind may also be called directly on a view inflated
 * elsewhere. bind resolves every required id in a fixed order and wraps each included sub-layout
 * in that sub-layout's binding class. It throws at the first id it cannot find, so an instance
 * exists only once every field has been filled.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.HiseexVideoContainer;

/**
 * Keeps references only and attaches no listeners or state of its own; all fields are final and
 * are set once in the constructor.
 */
public final class ActivityHiseexPlayerBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which bind receives and casts; getRoot returns it, and it is
   * the view that inflate adds to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HiseexVideoContainer container;

  @NonNull
  public final TextView expiredTime;

  /**
   * Fields typed as a ...Binding class hold the binding of an included sub-layout rather than the
   * view itself, so that sub-layout's children are reached through the nested object.
   */
  @NonNull
  public final LayoutBigBallPtzBinding layoutBigBallPtz;

  @NonNull
  public final LayoutScanBinding layoutScane;

  @NonNull
  public final LinearLayout llContent4g;

  @NonNull
  public final HiseexPlayerCtrlLayoutNewBinding llCtrlLayout;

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

  @NonNull
  public final ScrollView rlShowContent;

  /**
   * A child whose id is root, found inside the layout like any other view; it is a different
   * object from rootView, which is what getRoot returns.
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

  private ActivityHiseexPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull HiseexVideoContainer container, @NonNull TextView expiredTime,
      @NonNull LayoutBigBallPtzBinding layoutBigBallPtz, @NonNull LayoutScanBinding layoutScane,
      @NonNull LinearLayout llContent4g, @NonNull HiseexPlayerCtrlLayoutNewBinding llCtrlLayout,
      @NonNull LayoutPlayerBottomBinding llPlayerBottom, @NonNull CruiseViewStartBinding llStopCruise,
      @NonNull LinearLayout ossContainer, @NonNull RelativeLayout ossExpiredLayer,
      @NonNull FrameLayout playContainer, @NonNull ViewSwitcher quickMenuSwitcher,
      @NonNull RelativeLayout reOss4g, @NonNull RelativeLayout reOssWifi,
      @NonNull RelativeLayout reWifi, @NonNull ScrollView rlShowContent, @NonNull RelativeLayout root,
      @NonNull LayoutMenuSpeakAllBinding speakContent,
      @NonNull LayoutMenuSpeakSingleBinding speakContentSingle, @NonNull ViewSwitcher swSpeak,
      @NonNull LayoutTitlebarBlackBinding titlebar, @NonNull TextView tv4gStatus,
      @NonNull TextView tvOssStatus, @NonNull TextView tvWifiStatusOther) {
    this.rootView = rootView;
    this.container = container;
    this.expiredTime = expiredTime;
    this.layoutBigBallPtz = layoutBigBallPtz;
    this.layoutScane = layoutScane;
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
    this.rlShowContent = rlShowContent;
    this.root = root;
    this.speakContent = speakContent;
    this.speakContentSingle = speakContentSingle;
    this.swSpeak = swSpeak;
    this.titlebar = titlebar;
    this.tv4gStatus = tv4gStatus;
    this.tvOssStatus = tvOssStatus;
    this.tvWifiStatusOther = tvWifiStatusOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the returned root has no
   * parent and no layout params taken from one; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ActivityHiseexPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiseexPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own top view rather
    // than the parent; the parent is still passed so that top view gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_hiseex_player, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout and a RelativeLayout, or the cast at the end
   * fails; children are checked in the order written below, which decides which id is reported
   * when several are absent.
   */
  @NonNull
  public static ActivityHiseexPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return inside it, so
    // control lands on the throw below with id still holding the id that failed.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView and assigns the match straight to
      // the declared type, so a view of another class under this id fails with ClassCastException
      // rather than the missing-view error.
      HiseexVideoContainer container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.expired_time;
      TextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.layout_big_ball_ptz;
      View layoutBigBallPtz = ViewBindings.findChildViewById(rootView, id);
      if (layoutBigBallPtz == null) {
        break missingId;
      }
      // An included layout is looked up as a plain View first, and only after the null check is it
      // passed to its own binding's bind.
      LayoutBigBallPtzBinding binding_layoutBigBallPtz = LayoutBigBallPtzBinding.bind(layoutBigBallPtz);

      id = R.id.layout_scane;
      View layoutScane = ViewBindings.findChildViewById(rootView, id);
      if (layoutScane == null) {
        break missingId;
      }
      LayoutScanBinding binding_layoutScane = LayoutScanBinding.bind(layoutScane);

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
      HiseexPlayerCtrlLayoutNewBinding binding_llCtrlLayout = HiseexPlayerCtrlLayoutNewBinding.bind(llCtrlLayout);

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

      id = R.id.rl_show_content;
      ScrollView rlShowContent = ViewBindings.findChildViewById(rootView, id);
      if (rlShowContent == null) {
        break missingId;
      }

      // This id is searched for among the children like the others; bind never compares the view
      // found here with rootView.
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

      // The cast assumes the layout's top view is a RelativeLayout; calling bind on any other view
      // type throws ClassCastException here, after all the lookups have already passed.
      return new ActivityHiseexPlayerBinding((RelativeLayout) rootView, container, expiredTime,
          binding_layoutBigBallPtz, binding_layoutScane, llContent4g, binding_llCtrlLayout,
          binding_llPlayerBottom, binding_llStopCruise, ossContainer, ossExpiredLayer, playContainer,
          quickMenuSwitcher, reOss4g, reOssWifi, reWifi, rlShowContent, root,
          binding_speakContent, binding_speakContentSingle, swSpeak, binding_titlebar, tv4gStatus,
          tvOssStatus, tvWifiStatusOther);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the id's name instead of a number. For example, if ll_ctrl_layout and titlebar are both
    // absent, the checks stop at ll_ctrl_layout and only that name is reported; titlebar is never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
