/*
 * Wraps an inflated or existing player_land_bottom_container view tree in an object whose public
 * final fields point at its required children. Both inflate overloads inflate the layout
 * unattached, add it to the parent by hand only when asked, and pass the root to bind. bind looks
 * up the children by id in a fixed order inside a labeled block. The first missing child breaks
 * out, and its id, still held in the shared id variable, becomes a resource name in the
 * NullPointerException message. The layout_custom_progress child is further wrapped by
 * ViewCustomLandBinding.bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

/**
 * A view binding class for the layout file {@code player_land_bottom_container.xml}.
 */
@SuppressWarnings("ALL,RedundantSuppression")
public final class PlayerLandBottomContainerBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view in the root view.
   */
  @NonNull
  public final LinearLayout bottomControlDefineLayout;

  /**
   * The view in the root view.
   */
  @NonNull
  public final ImageView ivZoomLand;

  /**
   * The view in the root view.
   */
  @NonNull
  public final ViewCustomLandBinding layoutCustomProgress;

  /**
   * The view in the root view.
   */
  @NonNull
  public final RelativeLayout reTop;

  /**
   * The view in the root view.
   */
  @NonNull
  public final SwitchButton tbCaptureLand;

  /**
   * The view in the root view.
   */
  @NonNull
  public final SwitchButton tbHorizontalPlayer;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  @UiThread
  private PlayerLandBottomContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomControlDefineLayout, @NonNull ImageView ivZoomLand,
      @NonNull ViewCustomLandBinding layoutCustomProgress, @NonNull RelativeLayout reTop,
      @NonNull SwitchButton tbCaptureLand, @NonNull SwitchButton tbHorizontalPlayer) {
    this.rootView = rootView;
    this.bottomControlDefineLayout = bottomControlDefineLayout;
    this.ivZoomLand = ivZoomLand;
    this.layoutCustomProgress = layoutCustomProgress;
    this.reTop = reTop;
    this.tbCaptureLand = tbCaptureLand;
    this.tbHorizontalPlayer = tbHorizontalPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static PlayerLandBottomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static PlayerLandBottomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching; attachment
    // is done separately below.
    View root = inflater.inflate(R.layout.player_land_bottom_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent, this addView
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static PlayerLandBottomContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the view that
    // was not found. For example, a missing re_top yields "Missing required view with ID: "
    // followed by its "package:id/re_top" name.
    missingId: {
      id = R.id.bottom_control_define_layout;
      LinearLayout bottomControlDefineLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlDefineLayout == null) {
        break missingId;
      }

      id = R.id.iv_zoom_land;
      ImageView ivZoomLand = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomLand == null) {
        break missingId;
      }

      id = R.id.layout_custom_progress;
      // Fetched as a plain View. ViewCustomLandBinding.bind then wraps it, and that binding
      // object, not the view, becomes the layoutCustomProgress field.
      View layoutCustomProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomProgress == null) {
        break missingId;
      }
      ViewCustomLandBinding binding_layoutCustomProgress = ViewCustomLandBinding.bind(layoutCustomProgress);

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tb_capture_land;
      SwitchButton tbCaptureLand = ViewBindings.findChildViewById(rootView, id);
      if (tbCaptureLand == null) {
        break missingId;
      }

      id = R.id.tb_horizontal_player;
      SwitchButton tbHorizontalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tbHorizontalPlayer == null) {
        break missingId;
      }

      // Casts the root, so bind throws ClassCastException when given a root that is not a
      // RelativeLayout.
      return new PlayerLandBottomContainerBinding((RelativeLayout) rootView, bottomControlDefineLayout,
          ivZoomLand, binding_layoutCustomProgress, reTop, tbCaptureLand, tbHorizontalPlayer);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable
    // "package:type/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
