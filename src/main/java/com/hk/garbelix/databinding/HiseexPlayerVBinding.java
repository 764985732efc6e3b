/*
 * Wraps the view tree inflated from R.layout.hiseex_player_v and exposes twenty-four of its views
 * as typed final fields, so callers need no findViewById calls or casts. Either inflate overload
 * inflates the layout and hands the root to bind. Bind looks up each id in a fixed order, wraps
 * each included sub-layout in its own binding class, and builds the instance through the private
 * constructor. Nothing is looked up again after construction, so each field points at the same
 * view for the life of the binding. If any id is absent, bind throws instead of returning a
 * partial binding.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NoScrollViewPager;
import com.hk.garbelix.widget.view.ProgressImageView;

/**
 * Final, and built only through bind, so every instance holds all twenty-four references non-null.
 */
public final class HiseexPlayerVBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; typed RelativeLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cusorLayout;

  /**
   * Holds a binding object for the included layout under horizontal_ctrl rather than the raw view,
   * so that layout's own children are reached through it; the other fields typed as a binding
   * class work the same way.
   */
  @NonNull
  public final LayoutVideoLandBottomBinding horizontalCtrl;

  @NonNull
  public final LayoutHorizontalRockerPanelNewBinding horizontalRockerPanel;

  @NonNull
  public final LayoutLandMenuSpeakBinding horizontalSpeakPanel;

  @NonNull
  public final LayoutLandMenuSpeakSingleBinding horizontalSpeakPanelSingle;

  @NonNull
  public final LayoutVideoLandTitlebarBinding horizontalTitlebar;

  @NonNull
  public final ImageView iv4gStatus;

  /**
   * Typed as ProgressImageView, so bind assigns the iv_batter_new lookup to that type; a view of
   * another class under that id fails with ClassCastException at that assignment, not later.
   */
  @NonNull
  public final ProgressImageView ivBatterNew;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPowerOn;

  @NonNull
  public final LayoutTemplateBinding layoutTemplate;

  @NonNull
  public final ViewLowRechargeBinding llRecharge;

  @NonNull
  public final RelativeLayout reContentTip;

  @NonNull
  public final RelativeLayout rePowerContent;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvBatter;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ViewScaleBinding viewCameraScale;

  @NonNull
  public final ViewCameraSwitchBinding viewCameraSwitch;

  @NonNull
  public final ViewTipBinding viewTip;

  @NonNull
  public final ViewLandTipBinding viewTipLand;

  /**
   * Same rule as ivBatterNew: the vp_content view must be a NoScrollViewPager for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Private, so bind is the only caller, and it has already null-checked every argument; the
   * constructor itself only stores them.
   */
  private HiseexPlayerVBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cusorLayout,
      @NonNull LayoutVideoLandBottomBinding horizontalCtrl,
      @NonNull LayoutHorizontalRockerPanelNewBinding horizontalRockerPanel,
      @NonNull LayoutLandMenuSpeakBinding horizontalSpeakPanel,
      @NonNull LayoutLandMenuSpeakSingleBinding horizontalSpeakPanelSingle,
      @NonNull LayoutVideoLandTitlebarBinding horizontalTitlebar, @NonNull ImageView iv4gStatus,
      @NonNull ProgressImageView ivBatterNew, @NonNull ImageView ivCover,
      @NonNull ImageView ivPowerOn, @NonNull LayoutTemplateBinding layoutTemplate,
      @NonNull ViewLowRechargeBinding llRecharge, @NonNull RelativeLayout reContentTip,
      @NonNull RelativeLayout rePowerContent, @NonNull RelativeLayout rootContainer,
      @NonNull ScrollView scroll, @NonNull TextView tvBatter, @NonNull TextView tvFlow,
      @NonNull FrameLayout videoLayout, @NonNull ViewScaleBinding viewCameraScale,
      @NonNull ViewCameraSwitchBinding viewCameraSwitch, @NonNull ViewTipBinding viewTip,
      @NonNull ViewLandTipBinding viewTipLand, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.cusorLayout = cusorLayout;
    this.horizontalCtrl = horizontalCtrl;
    this.horizontalRockerPanel = horizontalRockerPanel;
    this.horizontalSpeakPanel = horizontalSpeakPanel;
    this.horizontalSpeakPanelSingle = horizontalSpeakPanelSingle;
    this.horizontalTitlebar = horizontalTitlebar;
    this.iv4gStatus = iv4gStatus;
    this.ivBatterNew = ivBatterNew;
    this.ivCover = ivCover;
    this.ivPowerOn = ivPowerOn;
    this.layoutTemplate = layoutTemplate;
    this.llRecharge = llRecharge;
    this.reContentTip = reContentTip;
    this.rePowerContent = rePowerContent;
    this.rootContainer = rootContainer;
    this.scroll = scroll;
    this.tvBatter = tvBatter;
    this.tvFlow = tvFlow;
    this.videoLayout = videoLayout;
    this.viewCameraScale = viewCameraScale;
    this.viewCameraSwitch = viewCameraSwitch;
    this.viewTip = viewTip;
    this.viewTipLand = viewTipLand;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object passed to bind, which is the view a caller attaches to the screen.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static HiseexPlayerVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiseexPlayerVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than parent; parent is still passed so the root's layout params are built for
    // that container.
    View root = inflater.inflate(R.layout.hiseex_player_v, parent, false);
    // Attachment is done by hand afterwards; with attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated; rootView must be a RelativeLayout, or the cast in the
   * return throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static HiseexPlayerVBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block used as a jump: each break skips the return and lands on the error path after
    // the block, with id still holding the id that failed. Lookups run in id-name order, so the
    // first absent id in that order is the one reported.
    missingId: {
      id = R.id.cusor_layout;
      LinearLayout cusorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cusorLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_ctrl;
      View horizontalCtrl = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCtrl == null) {
        break missingId;
      }
      // An included layout is found as a plain View and wrapped at once by its own binding class,
      // before the next id is looked up.
      LayoutVideoLandBottomBinding binding_horizontalCtrl = LayoutVideoLandBottomBinding.bind(horizontalCtrl);

      id = R.id.horizontal_rocker_panel;
      View horizontalRockerPanel = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRockerPanel == null) {
        break missingId;
      }
      LayoutHorizontalRockerPanelNewBinding binding_horizontalRockerPanel = LayoutHorizontalRockerPanelNewBinding.bind(horizontalRockerPanel);

      id = R.id.horizontal_speak_panel;
      View horizontalSpeakPanel = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSpeakPanel == null) {
        break missingId;
      }
      LayoutLandMenuSpeakBinding binding_horizontalSpeakPanel = LayoutLandMenuSpeakBinding.bind(horizontalSpeakPanel);

      id = R.id.horizontal_speak_panel_single;
      View horizontalSpeakPanelSingle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSpeakPanelSingle == null) {
        break missingId;
      }
      LayoutLandMenuSpeakSingleBinding binding_horizontalSpeakPanelSingle = LayoutLandMenuSpeakSingleBinding.bind(horizontalSpeakPanelSingle);

      id = R.id.horizontal_titlebar;
      View horizontalTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTitlebar == null) {
        break missingId;
      }
      LayoutVideoLandTitlebarBinding binding_horizontalTitlebar = LayoutVideoLandTitlebarBinding.bind(horizontalTitlebar);

      id = R.id.iv_4g_status;
      ImageView iv4gStatus = ViewBindings.findChildViewById(rootView, id);
      if (iv4gStatus == null) {
        break missingId;
      }

      id = R.id.iv_batter_new;
      ProgressImageView ivBatterNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterNew == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_power_on;
      ImageView ivPowerOn = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOn == null) {
        break missingId;
      }

      id = R.id.layout_template;
      View layoutTemplate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplate == null) {
        break missingId;
      }
      LayoutTemplateBinding binding_layoutTemplate = LayoutTemplateBinding.bind(layoutTemplate);

      id = R.id.ll_recharge;
      View llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }
      ViewLowRechargeBinding binding_llRecharge = ViewLowRechargeBinding.bind(llRecharge);

      id = R.id.re_content_tip;
      RelativeLayout reContentTip = ViewBindings.findChildViewById(rootView, id);
      if (reContentTip == null) {
        break missingId;
      }

      id = R.id.re_power_content;
      RelativeLayout rePowerContent = ViewBindings.findChildViewById(rootView, id);
      if (rePowerContent == null) {
        break missingId;
      }

      id = R.id.root_container;
      RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_batter;
      TextView tvBatter = ViewBindings.findChildViewById(rootView, id);
      if (tvBatter == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.view_camera_scale;
      View viewCameraScale = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraScale == null) {
        break missingId;
      }
      ViewScaleBinding binding_viewCameraScale = ViewScaleBinding.bind(viewCameraScale);

      id = R.id.view_camera_switch;
      View viewCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraSwitch == null) {
        break missingId;
      }
      ViewCameraSwitchBinding binding_viewCameraSwitch = ViewCameraSwitchBinding.bind(viewCameraSwitch);

      id = R.id.view_tip;
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }
      ViewTipBinding binding_viewTip = ViewTipBinding.bind(viewTip);

      id = R.id.view_tip_land;
      View viewTipLand = ViewBindings.findChildViewById(rootView, id);
      if (viewTipLand == null) {
        break missingId;
      }
      ViewLandTipBinding binding_viewTipLand = ViewLandTipBinding.bind(viewTipLand);

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new HiseexPlayerVBinding((RelativeLayout) rootView, cusorLayout, binding_horizontalCtrl,
          binding_horizontalRockerPanel, binding_horizontalSpeakPanel,
          binding_horizontalSpeakPanelSingle, binding_horizontalTitlebar, iv4gStatus, ivBatterNew,
          ivCover, ivPowerOn, binding_layoutTemplate, binding_llRecharge, reContentTip,
          rePowerContent, rootContainer, scroll, tvBatter, tvFlow, videoLayout,
          binding_viewCameraScale, binding_viewCameraSwitch, binding_viewTip, binding_viewTipLand,
          vpContent);
    }
    // Reached only through a break. Example: if iv_cover is absent, the eight lookups before it
    // succeed, id stays R.id.iv_cover, and getResourceName gives the full name in the form
    // package:id/iv_cover for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
