/*
 * Binds the view tree of the hiseex_player_ctrl_layout_new layout resource, whose top element must
 * be a LinearLayout, and holds typed references to eighteen views found under it, so callers read
 * fields instead of repeating id lookups. The inflate methods build the tree from the resource and
 * pass its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * looks up every required id in a fixed order and either returns a fully filled instance or
 * throws, so an existing instance never has a null field. All references are final and set once in
 * the private constructor.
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
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;

public final class HiseexPlayerCtrlLayoutNewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout, and the only view returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoHistory;

  @NonNull
  public final ImageView icoSpeek;

  @NonNull
  public final ImageView ivScane;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llIcoHistory;

  @NonNull
  public final LinearLayout llIcoSpeek;

  @NonNull
  public final LinearLayout llScrollBar;

  @NonNull
  public final SlowHorizontalScrollView progressHs;

  @NonNull
  public final LinearLayout rlScan;

  @NonNull
  public final LinearLayout rlSnapshot;

  @NonNull
  public final LinearLayout rlVedio;

  @NonNull
  public final ImageView screenshot;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScreenshot;

  @NonNull
  public final TextView tvSpeek;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View viewScroll;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a non-null view.
   */
  private HiseexPlayerCtrlLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icoHistory, @NonNull ImageView icoSpeek, @NonNull ImageView ivScane,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llIcoHistory,
      @NonNull LinearLayout llIcoSpeek, @NonNull LinearLayout llScrollBar,
      @NonNull SlowHorizontalScrollView progressHs, @NonNull LinearLayout rlScan,
      @NonNull LinearLayout rlSnapshot, @NonNull LinearLayout rlVedio,
      @NonNull ImageView screenshot, @NonNull TextView tvHistory, @NonNull TextView tvScan,
      @NonNull TextView tvScreenshot, @NonNull TextView tvSpeek, @NonNull TextView tvVideo,
      @NonNull View viewScroll) {
    this.rootView = rootView;
    this.icoHistory = icoHistory;
    this.icoSpeek = icoSpeek;
    this.ivScane = ivScane;
    this.ivVideo = ivVideo;
    this.llIcoHistory = llIcoHistory;
    this.llIcoSpeek = llIcoSpeek;
    this.llScrollBar = llScrollBar;
    this.progressHs = progressHs;
    this.rlScan = rlScan;
    this.rlSnapshot = rlSnapshot;
    this.rlVedio = rlVedio;
    this.screenshot = screenshot;
    this.tvHistory = tvHistory;
    this.tvScan = tvScan;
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
  public static HiseexPlayerCtrlLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container
    // and nothing is attached, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiseexPlayerCtrlLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater because with true it would return the parent rather
    // than the inflated root, and bind would then search and cast the wrong view. The parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.hiseex_player_ctrl_layout_new, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiseexPlayerCtrlLayoutNewBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the code after the block can name the view that failed.
    int id;
    // Any failed lookup breaks out of this block, which skips the return and falls through to the
    // throw. Lookups run top to bottom and stop at the first miss: if ico_history is found but
    // ico_speek is not, id still holds R.id.ico_speek when the block is left.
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

      id = R.id.iv_scane;
      ImageView ivScane = ViewBindings.findChildViewById(rootView, id);
      if (ivScane == null) {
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
      LinearLayout llIcoSpeek = ViewBindings.findChildViewById(rootView, id);
      if (llIcoSpeek == null) {
        break missingId;
      }

      id = R.id.ll_scroll_bar;
      LinearLayout llScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (llScrollBar == null) {
        break missingId;
      }

      id = R.id.progress_hs;
      // A view with this id that is not a SlowHorizontalScrollView makes this assignment fail with
      // a ClassCastException rather than a break.
      SlowHorizontalScrollView progressHs = ViewBindings.findChildViewById(rootView, id);
      if (progressHs == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      LinearLayout rlScan = ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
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

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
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

      // The cast needs the root passed to bind to be a LinearLayout; any other root fails here
      // even after all lookups succeed.
      return new HiseexPlayerCtrlLayoutNewBinding((LinearLayout) rootView, icoHistory, icoSpeek,
          ivScane, ivVideo, llIcoHistory, llIcoSpeek, llScrollBar, progressHs, rlScan, rlSnapshot,
          rlVedio, screenshot, tvHistory, tvScan, tvScreenshot, tvSpeek, tvVideo, viewScroll);
    }
    // getResourceName returns the full "package:id/name" form of the id, so the message shows
    // which entry in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
