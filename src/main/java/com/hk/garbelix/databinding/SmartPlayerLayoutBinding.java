/*
 * Binds the player screen from R.layout.smart_player_layout: plain views such as the play button,
 * cover, progress bar, error texts and view flipper, plus four included sub-layouts wrapped in
 * their own binding classes. inflate creates the tree and hands its root to bind. bind looks up
 * each child by ID in a fixed order, delegates each included layout to that binding's bind, and
 * builds the instance only when every lookup succeeds. The RelativeLayout root doubles as
 * rootContainer, and a missing child ends binding with a NullPointerException naming its resource.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class SmartPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Typed as the app's CustomAngleImageView, so the view with ID iv_caputer must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomAngleImageView ivCaputer;

  @NonNull
  public final ImageView ivCover;

  /**
   * Binding of an included layout rather than a view; its own root and children are reached
   * through it.
   */
  @NonNull
  public final LayoutFragmentWebplayBinding layoutFragmentWebplay;

  @NonNull
  public final LinearLayout loadFailsTv;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final PlayerLandBottomContainerBinding playerLandBottomContainer;

  @NonNull
  public final LayoutWebRightBinding playerLandRightContainer;

  @NonNull
  public final PlayerLandTopContainerBinding playerLandTitleContainer;

  /**
   * The same RelativeLayout as rootView; bind does not look it up by ID.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final TextView tvDisconntLine;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final ViewFlipper vfCenter;

  @NonNull
  public final ViewHorizontalListBinding viewRightHorzontal;

  /**
   * Private; bind is the only caller, and it passes each view or nested binding only after its
   * lookup has succeeded.
   */
  private SmartPlayerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPlay,
      @NonNull CustomAngleImageView ivCaputer, @NonNull ImageView ivCover,
      @NonNull LayoutFragmentWebplayBinding layoutFragmentWebplay,
      @NonNull LinearLayout loadFailsTv, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout loadingView,
      @NonNull PlayerLandBottomContainerBinding playerLandBottomContainer,
      @NonNull LayoutWebRightBinding playerLandRightContainer,
      @NonNull PlayerLandTopContainerBinding playerLandTitleContainer,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout surfaceContainer,
      @NonNull TextView tvDisconntLine, @NonNull TextView tvError, @NonNull ViewFlipper vfCenter,
      @NonNull ViewHorizontalListBinding viewRightHorzontal) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivCaputer = ivCaputer;
    this.ivCover = ivCover;
    this.layoutFragmentWebplay = layoutFragmentWebplay;
    this.loadFailsTv = loadFailsTv;
    this.loadProgress = loadProgress;
    this.loadingView = loadingView;
    this.playerLandBottomContainer = playerLandBottomContainer;
    this.playerLandRightContainer = playerLandRightContainer;
    this.playerLandTitleContainer = playerLandTitleContainer;
    this.rootContainer = rootContainer;
    this.surfaceContainer = surfaceContainer;
    this.tvDisconntLine = tvDisconntLine;
    this.tvError = tvError;
    this.vfCenter = vfCenter;
    this.viewRightHorzontal = viewRightHorzontal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.smart_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first failure. With several children absent,
   * only the first in this order is reported, and children found earlier are simply dropped.
   */
  @NonNull
  public static SmartPlayerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_caputer;
      CustomAngleImageView ivCaputer = ViewBindings.findChildViewById(rootView, id);
      if (ivCaputer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_fragment_webplay;
      // Found as a plain View and passed to the included layout's bind, which checks that layout's
      // own children. A gap there throws from that bind with its own missing ID, not through this
      // method's label.
      View layoutFragmentWebplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentWebplay == null) {
        break missingId;
      }
      LayoutFragmentWebplayBinding binding_layoutFragmentWebplay = LayoutFragmentWebplayBinding.bind(layoutFragmentWebplay);

      id = R.id.load_fails_tv;
      LinearLayout loadFailsTv = ViewBindings.findChildViewById(rootView, id);
      if (loadFailsTv == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_land_bottom_container;
      View playerLandBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerLandBottomContainer == null) {
        break missingId;
      }
      PlayerLandBottomContainerBinding binding_playerLandBottomContainer = PlayerLandBottomContainerBinding.bind(playerLandBottomContainer);

      id = R.id.player_land_right_container;
      View playerLandRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerLandRightContainer == null) {
        break missingId;
      }
      // The right-side container is wrapped by LayoutWebRightBinding, so its field type follows
      // that included layout, not the field's own name.
      LayoutWebRightBinding binding_playerLandRightContainer = LayoutWebRightBinding.bind(playerLandRightContainer);

      id = R.id.player_land_title_container;
      View playerLandTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerLandTitleContainer == null) {
        break missingId;
      }
      PlayerLandTopContainerBinding binding_playerLandTitleContainer = PlayerLandTopContainerBinding.bind(playerLandTitleContainer);

      // The root serves as rootContainer, so no lookup or failure check is needed; the cast throws
      // ClassCastException when rootView is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_disconnt_line;
      TextView tvDisconntLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconntLine == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.vf_center;
      ViewFlipper vfCenter = ViewBindings.findChildViewById(rootView, id);
      if (vfCenter == null) {
        break missingId;
      }

      // This is the last lookup; once its included layout is bound, every constructor argument is
      // available.
      id = R.id.view_right_horzontal;
      View viewRightHorzontal = ViewBindings.findChildViewById(rootView, id);
      if (viewRightHorzontal == null) {
        break missingId;
      }
      ViewHorizontalListBinding binding_viewRightHorzontal = ViewHorizontalListBinding.bind(viewRightHorzontal);

      return new SmartPlayerLayoutBinding((RelativeLayout) rootView, btnPlay, ivCaputer, ivCover,
          binding_layoutFragmentWebplay, loadFailsTv, loadProgress, loadingView,
          binding_playerLandBottomContainer, binding_playerLandRightContainer,
          binding_playerLandTitleContainer, rootContainer, surfaceContainer, tvDisconntLine,
          tvError, vfCenter, binding_viewRightHorzontal);
    }
    // Example: if btn_play and iv_caputer are found but iv_cover is not, id still holds
    // R.id.iv_cover here, and getResourceName turns it into the package-qualified name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
