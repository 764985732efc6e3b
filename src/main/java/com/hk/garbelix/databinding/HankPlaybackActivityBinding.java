/*
 * Wraps an inflated playback layout whose root is a RelativeLayout and holds typed references to
 * its loading spinner and text, close button, content containers, two title bars and four status
 * panels. Both inflate methods inflate the layout resource and pass its root to bind. bind looks
 * up each required child by id and wraps included sub-layouts in their own binding classes. It
 * then either builds the instance or throws, naming the first id it could not find.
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

/**
 * Holds one final reference per required view; instances come only from bind, since the
 * constructor is private.
 */
public final class HankPlaybackActivityBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final NCircleProgressView cpvLoading;
  /**
   * A binding for an included title-bar sub-layout rather than a bare view; its own children are
   * reached through it.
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

  private HankPlaybackActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull NCircleProgressView cpvLoading, @NonNull LayoutVideoLandTitlebarBinding horizontalTitlebar,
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

  /**
   * Passes no parent, so the inflater builds no parent layout parameters for the root and nothing
   * is attached.
   */
  @NonNull
  public static HankPlaybackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HankPlaybackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself rather than parent, and the root is added by hand below. Passing parent still
    // lets the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.hank_playback_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HankPlaybackActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    // Checks run in field order and stop at the first miss, so only one id is ever reported. For
    // example, if iv_close and tv_content are both absent, id still holds iv_close at the break.
    missingId: {
      id = R.id.cpv_loading;
      NCircleProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpvLoading == null) {
        break missingId;
      }

      id = R.id.horizontal_titlebar;
      View horizontalTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTitlebar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a real view.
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

      // Reached only when all twelve lookups succeeded; the cast requires the passed root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new HankPlaybackActivityBinding((RelativeLayout) rootView, cpvLoading,
          binding_horizontalTitlebar, htlvContent, ivClose, reContent, reLoading, binding_titlebar,
          tvContent, binding_viewNoOpenCloud, binding_viewNoOpenCloudLand, binding_viewNoSdcardLand,
          binding_viewOffline);
    }
    // Turns the numeric id left by the failed step into its full resource name, ending for example
    // in id/re_loading, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
