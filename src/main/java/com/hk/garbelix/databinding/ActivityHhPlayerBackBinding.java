/*
 * Binds the player-back layout: a RelativeLayout root with six plain views and five included
 * sub-layouts, each of the latter wrapped in its own binding object. bind walks eleven ids in a
 * fixed order; for an include it first finds the include's root as a plain View and then hands it
 * to that layout's own bind, so the nested binding deals with the included views. The first id not
 * found stops the walk with a NullPointerException naming it, and inflate builds the root without
 * attaching it before calling bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NCircleProgressView;

public final class ActivityHhPlayerBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NCircleProgressView cpvLoading;

  /**
   * A nested binding for an included layout; the included views are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final LayoutVideoLandTitlebarBinding horizontalTitlebar;

  @NonNull
  public final RelativeLayout htlvContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final RelativeLayout reLoading;

  @NonNull
  public final ViewCloudTitlebarBinding titlebar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ViewNoOpenCloudBinding viewNoOpenCloud;

  @NonNull
  public final ViewNoOpenCloudLandBinding viewNoOpenCloudLand;

  @NonNull
  public final ViewNoSdcardLandBinding viewNoSdcardLand;

  @NonNull
  public final ViewOfflineBinding viewOffline;

  private ActivityHhPlayerBackBinding(@NonNull RelativeLayout rootView,
      @NonNull NCircleProgressView cpvLoading,
      @NonNull LayoutVideoLandTitlebarBinding horizontalTitlebar,
      @NonNull RelativeLayout htlvContent, @NonNull ImageView ivClose,
      @NonNull RelativeLayout reContent, @NonNull RelativeLayout reLoading,
      @NonNull ViewCloudTitlebarBinding titlebar, @NonNull TextView tvContent,
      @NonNull ViewNoOpenCloudBinding viewNoOpenCloud,
      @NonNull ViewNoOpenCloudLandBinding viewNoOpenCloudLand,
      @NonNull ViewNoSdcardLandBinding viewNoSdcardLand, @NonNull ViewOfflineBinding viewOffline) {
    this.rootView = rootView;
    this.cpvLoading = cpvLoading;
    this.horizontalTitlebar = horizontalTitlebar;
    this.htlvContent = htlvContent;
    this.ivClose = ivClose;
    this.reContent = reContent;
    this.reLoading = reLoading;
    this.titlebar = titlebar;
    this.tvContent = tvContent;
    this.viewNoOpenCloud = viewNoOpenCloud;
    this.viewNoOpenCloudLand = viewNoOpenCloudLand;
    this.viewNoSdcardLand = viewNoSdcardLand;
    this.viewOffline = viewOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHhPlayerBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHhPlayerBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; the parent, when
    // given, still supplies LayoutParams, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_hh_player_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHhPlayerBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpv_loading;
      NCircleProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      id = R.id.horizontal_titlebar;
      // The include's root is found as a plain View; checking its children is left to the nested
      // bind that follows.
      View horizontalTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTitlebar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws for the included
      // layout surfaces before ids further down are checked, and this method does not catch it.
      LayoutVideoLandTitlebarBinding binding_horizontalTitlebar = LayoutVideoLandTitlebarBinding.bind(horizontalTitlebar);

      id = R.id.htlv_content;
      RelativeLayout htlvContent = ViewBindings.findChildViewById(rootView, id);
      if (htlvContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.re_loading;
      RelativeLayout reLoading = ViewBindings.findChildViewById(rootView, id);
      if (reLoading == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      ViewCloudTitlebarBinding binding_titlebar = ViewCloudTitlebarBinding.bind(titlebar);

      // tv_content is also an id in the help detail layout; lookups are scoped to this rootView,
      // so the reuse does not clash.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_no_open_cloud;
      View viewNoOpenCloud = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOpenCloud == null) {
        break missingId;
      }
      // Each nested binding is built only after its own root was found, so none of the five passed
      // to the constructor is null.
      ViewNoOpenCloudBinding binding_viewNoOpenCloud = ViewNoOpenCloudBinding.bind(viewNoOpenCloud);

      id = R.id.view_no_open_cloud_land;
      View viewNoOpenCloudLand = ViewBindings.findChildViewById(rootView, id);
      if (viewNoOpenCloudLand == null) {
        break missingId;
      }
      ViewNoOpenCloudLandBinding binding_viewNoOpenCloudLand = ViewNoOpenCloudLandBinding.bind(viewNoOpenCloudLand);

      id = R.id.view_no_sdcard_land;
      View viewNoSdcardLand = ViewBindings.findChildViewById(rootView, id);
      if (viewNoSdcardLand == null) {
        break missingId;
      }
      ViewNoSdcardLandBinding binding_viewNoSdcardLand = ViewNoSdcardLandBinding.bind(viewNoSdcardLand);

      id = R.id.view_offline;
      View viewOffline = ViewBindings.findChildViewById(rootView, id);
      if (viewOffline == null) {
        break missingId;
      }
      ViewOfflineBinding binding_viewOffline = ViewOfflineBinding.bind(viewOffline);

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all eleven
      // ids were found.
      return new ActivityHhPlayerBackBinding((RelativeLayout) rootView, cpvLoading,
          binding_horizontalTitlebar, htlvContent, ivClose, reContent, reLoading, binding_titlebar,
          tvContent, binding_viewNoOpenCloud, binding_viewNoOpenCloudLand, binding_viewNoSdcardLand,
          binding_viewOffline);
    }
    // Only a break reaches this point; id still holds the failed lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
