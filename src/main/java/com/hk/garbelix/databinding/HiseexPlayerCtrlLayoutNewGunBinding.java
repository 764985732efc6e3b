/*
 * Binds the view tree of the hiseex_player_ctrl_layout_new_gun layout resource, whose top element
 * must be a LinearLayout, and holds typed references to fifteen views under it. Compared with the
 * binding beside it, it has no ivScane, rlScan or tvScan, and it expects ll_ico_speek to be a
 * CustomLinearView. inflate builds the tree and passes its root to bind, which returns an instance
 * only when every required id is found, so no field is ever null.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomLinearView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;

public final class HiseexPlayerCtrlLayoutNewGunBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns it, and it is what must be added
   * to a hierarchy when no parent is given to inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoHistory;

  @NonNull
  public final ImageView icoSpeek;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llIcoHistory;

  /**
   * Typed as CustomLinearView, so the element with id ll_ico_speek in this layout has to be that
   * class or a subclass.
   */
  @NonNull
  public final CustomLinearView llIcoSpeek;

  @NonNull
  public final LinearLayout llScrollBar;

  @NonNull
  public final SlowHorizontalScrollView progressHs;

  @NonNull
  public final LinearLayout rlSnapshot;

  @NonNull
  public final LinearLayout rlVedio;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvScreenshot;

  @NonNull
  public final TextView tvSpeek;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewScroll;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private HiseexPlayerCtrlLayoutNewGunBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icoHistory, @NonNull ImageView icoSpeek, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llIcoHistory, @NonNull CustomLinearView llIcoSpeek,
      @NonNull LinearLayout llScrollBar, @NonNull SlowHorizontalScrollView progressHs,
      @NonNull LinearLayout rlSnapshot, @NonNull LinearLayout rlVedio,
      @NonNull ImageView screenshot, @NonNull TextView tvHistory, @NonNull TextView tvScreenshot,
      @NonNull TextView tvSpeek, @NonNull TextView tvVideo, @NonNull View viewScroll) {
    this.rootView = rootView;
    this.icoHistory = icoHistory;
    this.icoSpeek = icoSpeek;
    this.ivVideo = ivVideo;
    this.llIcoHistory = llIcoHistory;
    this.llIcoSpeek = llIcoSpeek;
    this.llScrollBar = llScrollBar;
    this.progressHs = progressHs;
    this.rlSnapshot = rlSnapshot;
    this.rlVedio = rlVedio;
    this.screenshot = screenshot;
    this.tvHistory = tvHistory;
    this.tvScreenshot = tvScreenshot;
    this.tvSpeek = tvSpeek;
    this.tvVideo = tvVideo;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiseexPlayerCtrlLayoutNewGunBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiseexPlayerCtrlLayoutNewGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.hiseex_player_ctrl_layout_new_gun, parent, false);
    // If this is true while parent is null, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiseexPlayerCtrlLayoutNewGunBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the first required view
    // that could not be found.
    missingId: {
      id = R.id.ico_history;
      ImageView icoHistory = ViewBindings.findChildViewById(rootView, id);
      if (icoHistory == null) {
        break missingId;
      }

      id = R.id.ico_speek;
      ImageView icoSpeek = ViewBindings.findChildViewById(rootView, id);
      if (icoSpeek == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_ico_history;
      LinearLayout llIcoHistory = ViewBindings.findChildViewById(rootView, id);
      if (llIcoHistory == null) {
        break missingId;
      }

      id = R.id.ll_ico_speek;
      // A found view of another class throws a ClassCastException here instead of reaching the
      // missing-id message.
      CustomLinearView llIcoSpeek = ViewBindings.findChildViewById(rootView, id);
      if (llIcoSpeek == null) {
        break missingId;
      }

      id = R.id.ll_scroll_bar;
      LinearLayout llScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (llScrollBar == null) {
        break missingId;
      }

      id = R.id.progress_hs;
      SlowHorizontalScrollView progressHs = ViewBindings.findChildViewById(rootView, id);
      if (progressHs == null) {
        break missingId;
      }

      id = R.id.rl_snapshot;
      LinearLayout rlSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (rlSnapshot == null) {
        break missingId;
      }

      id = R.id.rl_vedio;
      LinearLayout rlVedio = ViewBindings.findChildViewById(rootView, id);
      if (rlVedio == null) {
        break missingId;
      }

      id = R.id.screenshot;
      ImageView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView tvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot == null) {
        break missingId;
      }

      id = R.id.tv_speek;
      TextView tvSpeek = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeek == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      View viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws unless the bound root is
      // a LinearLayout.
      return new HiseexPlayerCtrlLayoutNewGunBinding((LinearLayout) rootView, icoHistory, icoSpeek,
          ivVideo, llIcoHistory, llIcoSpeek, llScrollBar, progressHs, rlSnapshot, rlVedio,
          screenshot, tvHistory, tvScreenshot, tvSpeek, tvVideo, viewScroll);
    }
    // The failing id is turned into its full resource name for the message, and an exception is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
