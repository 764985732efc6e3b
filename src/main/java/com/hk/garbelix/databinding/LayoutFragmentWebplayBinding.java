/*
 * Binds R.layout.layout_fragment_webplay: an ImageView and two SwitchButton descendants under a
 * RelativeLayout root. The root is also exposed as videoCtrl. The public entry points all end in
 * bind. bind checks each child ID in turn and throws at the first one missing, naming it in the
 * message.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public final class LayoutFragmentWebplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final SwitchButton tbCapture;

  /**
   * Both SwitchButtons are distinct descendants, looked up under the separate IDs tb_capture and
   * tb_player_new.
   */
  @NonNull
  public final SwitchButton tbPlayerNew;

  @NonNull
  public final RelativeLayout videoCtrl;

  private LayoutFragmentWebplayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFullscreen, @NonNull SwitchButton tbCapture,
      @NonNull SwitchButton tbPlayerNew, @NonNull RelativeLayout videoCtrl) {
    this.rootView = rootView;
    this.ivFullscreen = ivFullscreen;
    this.tbCapture = tbCapture;
    this.tbPlayerNew = tbPlayerNew;
    this.videoCtrl = videoCtrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWebplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWebplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. Passing parent still lets the inflater
    // create matching layout params for the root.
    View root = inflater.inflate(R.layout.layout_fragment_webplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWebplayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_fullscreen, tb_capture, tb_player_new. A break leaves id set to the ID
    // that was not found, which the code after the block puts into the message.
    missingId: {
      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.tb_capture;
      SwitchButton tbCapture = ViewBindings.findChildViewById(rootView, id);
      if (tbCapture == null) {
        break missingId;
      }

      id = R.id.tb_player_new;
      SwitchButton tbPlayerNew = ViewBindings.findChildViewById(rootView, id);
      if (tbPlayerNew == null) {
        break missingId;
      }

      // videoCtrl needs no lookup, because it is the root itself, so videoCtrl and getRoot return
      // the same object.
      RelativeLayout videoCtrl = (RelativeLayout) rootView;

      return new LayoutFragmentWebplayBinding((RelativeLayout) rootView, ivFullscreen, tbCapture,
          tbPlayerNew, videoCtrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
