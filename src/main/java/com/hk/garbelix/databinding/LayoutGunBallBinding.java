/*
 * Binds R.layout.layout_gun_ball: a RelativeLayout root with four plain views and two sub-layouts
 * that have their own binding classes. bind looks up each ID in order. For the two sub-layouts it
 * passes the found view to that class's bind and keeps the resulting binding object instead of the
 * raw view. A missing ID at any step stops the walk and throws, naming that ID.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class LayoutGunBallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadingViewGun;

  @NonNull
  public final RelativeLayout reContentGun;

  @NonNull
  public final RelativeLayout reDisconntLineGun;

  /**
   * Holds a binding object rather than a view; titlebarGun.getRoot() gives the view found under
   * R.id.titlebar_gun.
   */
  @NonNull
  public final LayoutGunBallTiltleBinding titlebarGun;

  @NonNull
  public final FrameLayout videoLayoutGun;

  @NonNull
  public final ViewCameraSwitchGunBinding viewCameraSwitchGun;

  private LayoutGunBallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadingViewGun, @NonNull RelativeLayout reContentGun,
      @NonNull RelativeLayout reDisconntLineGun,
      @NonNull LayoutGunBallTiltleBinding titlebarGun, @NonNull FrameLayout videoLayoutGun,
      @NonNull ViewCameraSwitchGunBinding viewCameraSwitchGun) {
    this.rootView = rootView;
    this.loadingViewGun = loadingViewGun;
    this.reContentGun = reContentGun;
    this.reDisconntLineGun = reDisconntLineGun;
    this.titlebarGun = titlebarGun;
    this.videoLayoutGun = videoLayoutGun;
    this.viewCameraSwitchGun = viewCameraSwitchGun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGunBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGunBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached (false), so the view handed to bind is the layout's root and
    // not parent. Attaching is done separately with addView.
    View root = inflater.inflate(R.layout.layout_gun_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGunBallBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order: loading_view_gun, re_content_gun, re_disconnt_line_gun, titlebar_gun,
    // video_layout_gun, view_camera_switch_gun. Each null result breaks out with id set to that
    // ID.
    missingId: {
      id = R.id.loading_view_gun;
      LinearLayout loadingViewGun = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewGun == null) {
        break missingId;
      }

      id = R.id.re_content_gun;
      RelativeLayout reContentGun = ViewBindings.findChildViewById(rootView, id);
      if (reContentGun == null) {
        break missingId;
      }

      id = R.id.re_disconnt_line_gun;
      RelativeLayout reDisconntLineGun = ViewBindings.findChildViewById(rootView, id);
      if (reDisconntLineGun == null) {
        break missingId;
      }

      id = R.id.titlebar_gun;
      // Typed as plain View because the next step hands it to another binding class instead of
      // using it directly.
      View titlebarGun = ViewBindings.findChildViewById(rootView, id);
      if (titlebarGun == null) {
        break missingId;
      }
      // The nested bind runs before video_layout_gun is checked, so any exception it throws leaves
      // this method before the remaining IDs are looked up.
      LayoutGunBallTiltleBinding binding_titlebarGun = LayoutGunBallTiltleBinding.bind(titlebarGun);

      id = R.id.video_layout_gun;
      FrameLayout videoLayoutGun = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutGun == null) {
        break missingId;
      }

      id = R.id.view_camera_switch_gun;
      View viewCameraSwitchGun = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraSwitchGun == null) {
        break missingId;
      }
      // Same pattern as the title bar: find the sub-layout's root by ID, then bind it with its own
      // class.
      ViewCameraSwitchGunBinding binding_viewCameraSwitchGun = ViewCameraSwitchGunBinding.bind(viewCameraSwitchGun);

      // Reached only after all six IDs were found and both nested binds returned. The root must
      // also be a RelativeLayout for this cast.
      return new LayoutGunBallBinding((RelativeLayout) rootView, loadingViewGun, reContentGun,
          reDisconntLineGun, binding_titlebarGun, videoLayoutGun, binding_viewCameraSwitchGun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
