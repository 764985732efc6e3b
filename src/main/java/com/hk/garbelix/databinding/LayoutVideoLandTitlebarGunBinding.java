/*
 * Binds the landscape title-bar layout variant that carries extra control and inner icons. inflate
 * expands the layout resource, attaches it to a parent if asked, and passes the root to bind. bind
 * looks up eleven required children by id and stores them in final fields beside the
 * RelativeLayout root. Callers use the public fields for the widgets and getRoot for the
 * container. If any child is absent, bind throws instead of returning a partial binding.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ProgressImageView;

@SuppressWarnings("unused")
public final class LayoutVideoLandTitlebarGunBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts the view it is given to RelativeLayout, so a root
   * of any other type raises ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icoLandBack;

  @NonNull
  public final ImageView icoLandCtrl;

  @NonNull
  public final ImageView icoLandInner;

  @NonNull
  public final ImageView icoLandSet;

  @NonNull
  public final TextView icoLandTitle;

  @NonNull
  public final ImageView iv4gStatusLand;

  @NonNull
  public final ProgressImageView ivBatterNewLand;

  @NonNull
  public final ImageView ivPowerOnLand;

  @NonNull
  public final LinearLayout llContentTip;

  @NonNull
  public final RelativeLayout rePowerContentLand;

  @NonNull
  public final TextView tvFlowLand;

  /**
   * Private, so instances only come from bind after every lookup has returned a non-null view.
   */
  private LayoutVideoLandTitlebarGunBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icoLandBack, @NonNull ImageView icoLandCtrl, @NonNull ImageView icoLandInner,
      @NonNull ImageView icoLandSet, @NonNull TextView icoLandTitle,
      @NonNull ImageView iv4gStatusLand, @NonNull ProgressImageView ivBatterNewLand,
      @NonNull ImageView ivPowerOnLand, @NonNull LinearLayout llContentTip,
      @NonNull RelativeLayout rePowerContentLand, @NonNull TextView tvFlowLand) {
    this.rootView = rootView;
    this.icoLandBack = icoLandBack;
    this.icoLandCtrl = icoLandCtrl;
    this.icoLandInner = icoLandInner;
    this.icoLandSet = icoLandSet;
    this.icoLandTitle = icoLandTitle;
    this.iv4gStatusLand = iv4gStatusLand;
    this.ivBatterNewLand = ivBatterNewLand;
    this.ivPowerOnLand = ivPowerOnLand;
    this.llContentTip = llContentTip;
    this.rePowerContentLand = rePowerContentLand;
    this.tvFlowLand = tvFlowLand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLandTitlebarGunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoLandTitlebarGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build suitable layout params, because attachToRoot is always false
    // here. Attaching is done separately below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_land_titlebar_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing child throws only after root has been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVideoLandTitlebarGunBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing child. For
    // example, if ico_land_back, ico_land_ctrl and ico_land_inner are found but ico_land_set is
    // not, the error names ico_land_set.
    missingId: {
      id = R.id.ico_land_back;
      ImageView icoLandBack = ViewBindings.findChildViewById(rootView, id);
      if (icoLandBack == null) {
        break missingId;
      }

      id = R.id.ico_land_ctrl;
      ImageView icoLandCtrl = ViewBindings.findChildViewById(rootView, id);
      if (icoLandCtrl == null) {
        break missingId;
      }

      id = R.id.ico_land_inner;
      ImageView icoLandInner = ViewBindings.findChildViewById(rootView, id);
      if (icoLandInner == null) {
        break missingId;
      }

      id = R.id.ico_land_set;
      ImageView icoLandSet = ViewBindings.findChildViewById(rootView, id);
      if (icoLandSet == null) {
        break missingId;
      }

      id = R.id.ico_land_title;
      TextView icoLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (icoLandTitle == null) {
        break missingId;
      }

      id = R.id.iv_4g_status_land;
      ImageView iv4gStatusLand = ViewBindings.findChildViewById(rootView, id);
      if (iv4gStatusLand == null) {
        break missingId;
      }

      id = R.id.iv_batter_new_land;
      // The generic lookup returns the type of the variable it is assigned to. The view at this id
      // must therefore be a ProgressImageView, or a ClassCastException follows.
      ProgressImageView ivBatterNewLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterNewLand == null) {
        break missingId;
      }

      id = R.id.iv_power_on_land;
      ImageView ivPowerOnLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOnLand == null) {
        break missingId;
      }

      id = R.id.ll_content_tip;
      LinearLayout llContentTip = ViewBindings.findChildViewById(rootView, id);
      if (llContentTip == null) {
        break missingId;
      }

      id = R.id.re_power_content_land;
      RelativeLayout rePowerContentLand = ViewBindings.findChildViewById(rootView, id);
      if (rePowerContentLand == null) {
        break missingId;
      }

      id = R.id.tv_flow_land;
      TextView tvFlowLand = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowLand == null) {
        break missingId;
      }

      // Reached only when all eleven children were found, and the root itself must be a
      // RelativeLayout for the cast to succeed.
      return new LayoutVideoLandTitlebarGunBinding((RelativeLayout) rootView, icoLandBack,
          icoLandCtrl, icoLandInner, icoLandSet, icoLandTitle, iv4gStatusLand, ivBatterNewLand,
          ivPowerOnLand, llContentTip, rePowerContentLand, tvFlowLand);
    }
    // Only the break path reaches here. getResourceName converts the numeric id into its
    // package:type/entry name so the message says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
