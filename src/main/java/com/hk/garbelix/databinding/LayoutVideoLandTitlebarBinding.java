/*
 * Binds the landscape title-bar layout so callers get typed references to its widgets. inflate
 * expands the layout resource, attaches it to a parent if asked, and passes the root to bind. bind
 * looks up eleven required children by id and stores them in final fields next to the
 * RelativeLayout root. The included template child is stored as a LayoutTemplateLandBinding, so
 * its widgets are reached through that nested binding. If any required child is absent, bind
 * throws rather than return a partial binding.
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
public final class LayoutVideoLandTitlebarBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts whatever view it receives to RelativeLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icoLandBack;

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

  /**
   * Holds a binding object for the included child, not the raw view. bind builds it from the view
   * found at R.id.layout_template_land.
   */
  @NonNull
  public final LayoutTemplateLandBinding layoutTemplateLand;

  @NonNull
  public final LinearLayout llContentTip;

  @NonNull
  public final RelativeLayout rePowerContentLand;

  @NonNull
  public final TextView tvBatterLand;

  @NonNull
  public final TextView tvFlowLand;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private LayoutVideoLandTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icoLandBack, @NonNull ImageView icoLandSet,
      @NonNull TextView icoLandTitle, @NonNull ImageView iv4gStatusLand,
      @NonNull ProgressImageView ivBatterNewLand, @NonNull ImageView ivPowerOnLand,
      @NonNull LayoutTemplateLandBinding layoutTemplateLand, @NonNull LinearLayout llContentTip,
      @NonNull RelativeLayout rePowerContentLand, @NonNull TextView tvBatterLand,
      @NonNull TextView tvFlowLand) {
    this.rootView = rootView;
    this.icoLandBack = icoLandBack;
    this.icoLandSet = icoLandSet;
    this.icoLandTitle = icoLandTitle;
    this.iv4gStatusLand = iv4gStatusLand;
    this.ivBatterNewLand = ivBatterNewLand;
    this.ivPowerOnLand = ivPowerOnLand;
    this.layoutTemplateLand = layoutTemplateLand;
    this.llContentTip = llContentTip;
    this.rePowerContentLand = rePowerContentLand;
    this.tvBatterLand = tvBatterLand;
    this.tvFlowLand = tvFlowLand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoLandTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoLandTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params suited to
    // parent without attaching. Attaching, when asked for, happens in the next step, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video_land_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVideoLandTitlebarBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first missing id. For example, if ico_land_back
    // is found but ico_land_set is not, id still holds R.id.ico_land_set when the block is left,
    // and that is the name the exception reports.
    missingId: {
      id = R.id.ico_land_back;
      ImageView icoLandBack = ViewBindings.findChildViewById(rootView, id);
      if (icoLandBack == null) {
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
      ProgressImageView ivBatterNewLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterNewLand == null) {
        break missingId;
      }

      id = R.id.iv_power_on_land;
      ImageView ivPowerOnLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerOnLand == null) {
        break missingId;
      }

      id = R.id.layout_template_land;
      View layoutTemplateLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemplateLand == null) {
        break missingId;
      }
      // The found view goes to LayoutTemplateLandBinding.bind, and the binding it returns, not the
      // view, is what the constructor receives.
      LayoutTemplateLandBinding binding_layoutTemplateLand = LayoutTemplateLandBinding.bind(layoutTemplateLand);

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

      id = R.id.tv_batter_land;
      TextView tvBatterLand = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterLand == null) {
        break missingId;
      }

      id = R.id.tv_flow_land;
      TextView tvFlowLand = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowLand == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the root itself to be a
      // RelativeLayout.
      return new LayoutVideoLandTitlebarBinding((RelativeLayout) rootView, icoLandBack, icoLandSet,
          icoLandTitle, iv4gStatusLand, ivBatterNewLand, ivPowerOnLand, binding_layoutTemplateLand,
          llContentTip, rePowerContentLand, tvBatterLand, tvFlowLand);
    }
    // Reached only through break, with id naming the first child not found. getResourceName turns
    // that int into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
