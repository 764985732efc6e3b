/*
 * Binds the hiseex_play_state_layout layout, whose root is a RelativeLayout, to eleven typed
 * children: an ImageView, a ProgressBar, a ViewFlipper, three LinearLayouts and five TextViews.
 * inflate builds the tree and calls bind. bind requires every child to be present and reports the
 * first one absent by resource name. The resulting fields are fixed references that callers read
 * directly; getRoot returns the same root that bind received.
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

public final class HiseexPlayStateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView exceptionTv;

  @NonNull
  public final LinearLayout llContentTime;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout loadingFail;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView tvDisconntLine;

  @NonNull
  public final TextView tvLoad;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * The lookups in bind match by id regardless of visibility or of which child this flipper is
   * showing, so binding does not depend on the flipper's state.
   */
  @NonNull
  public final ViewFlipper vfCenter;

  private HiseexPlayStateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlay, @NonNull TextView exceptionTv,
      @NonNull LinearLayout llContentTime, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout loadingFail, @NonNull LinearLayout loadingView,
      @NonNull TextView refresh, @NonNull TextView tvDisconntLine, @NonNull TextView tvLoad,
      @NonNull TextView tvVideoTime, @NonNull ViewFlipper vfCenter) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.exceptionTv = exceptionTv;
    this.llContentTime = llContentTime;
    this.loadProgress = loadProgress;
    this.loadingFail = loadingFail;
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.tvDisconntLine = tvDisconntLine;
    this.tvLoad = tvLoad;
    this.tvVideoTime = tvVideoTime;
    this.vfCenter = vfCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiseexPlayStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container-derived layout params, so prefer the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiseexPlayStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so the root is
    // never added by both the inflater and addView.
    View root = inflater.inflate(R.layout.hiseex_play_state_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiseexPlayStateLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_play;
      // Because the cast happens at this assignment, an element under R.id.btn_play that is not an
      // ImageView throws ClassCastException instead of taking the missing-id path.
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.exception_tv;
      TextView exceptionTv = ViewBindings.findChildViewById(rootView, id);
      if (exceptionTv == null) {
        break missingId;
      }

      id = R.id.ll_content_time;
      LinearLayout llContentTime = ViewBindings.findChildViewById(rootView, id);
      if (llContentTime == null) {
        break missingId;
      }

      id = R.id.load_progress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.loading_fail;
      LinearLayout loadingFail = ViewBindings.findChildViewById(rootView, id);
      if (loadingFail == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_disconnt_line;
      TextView tvDisconntLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconntLine == null) {
        break missingId;
      }

      id = R.id.tv_load;
      TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvLoad == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.vf_center;
      ViewFlipper vfCenter = ViewBindings.findChildViewById(rootView, id);
      if (vfCenter == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind cannot be used on a root of another class; that case
      // throws ClassCastException here.
      return new HiseexPlayStateLayoutBinding((RelativeLayout) rootView, btnPlay, exceptionTv,
          llContentTime, loadProgress, loadingFail, loadingView, refresh, tvDisconntLine, tvLoad,
          tvVideoTime, vfCenter);
    }
    // For example, if only vf_center is absent, every earlier lookup succeeds, id holds
    // R.id.vf_center on exit, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so a layout and binding that disagree fail at bind time
    // rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
