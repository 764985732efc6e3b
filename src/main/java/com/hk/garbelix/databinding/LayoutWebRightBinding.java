/*
 * Binds a right-side panel layout made of a zoom image and three SwitchButton toggles. inflate
 * expands the resource, attaches it if asked, and hands the root to bind. bind finds the four
 * children by id and returns them with the RelativeLayout root, or throws naming the first one
 * missing.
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

@SuppressWarnings("unused")
public final class LayoutWebRightBinding implements ViewBinding {
  /**
   * Top view of the panel. bind casts the given view to RelativeLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final SwitchButton tbHorizontalCapture;

  @NonNull
  public final SwitchButton tbHorizontalSpeek;

  @NonNull
  public final SwitchButton tbHorizontalVudio;

  private LayoutWebRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivZoom,
      @NonNull SwitchButton tbHorizontalCapture, @NonNull SwitchButton tbHorizontalSpeek,
      @NonNull SwitchButton tbHorizontalVudio) {
    this.rootView = rootView;
    this.ivZoom = ivZoom;
    this.tbHorizontalCapture = tbHorizontalCapture;
    this.tbHorizontalSpeek = tbHorizontalSpeek;
    this.tbHorizontalVudio = tbHorizontalVudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, since attach is always false here. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_web_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebRightBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Checks run in the order iv_zoom, tb_horizontal_capture, tb_horizontal_speek,
    // tb_horizontal_vudio. If only tb_horizontal_speek is absent, the first two are found, the
    // break happens at the third, and the error names tb_horizontal_speek.
    missingId: {
      id = R.id.iv_zoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.tb_horizontal_capture;
      // Each SwitchButton variable forces the found view to be a SwitchButton. A view of another
      // type at these ids throws ClassCastException rather than being reported as missing.
      SwitchButton tbHorizontalCapture = ViewBindings.findChildViewById(rootView, id);
      if (tbHorizontalCapture == null) {
        break missingId;
      }

      id = R.id.tb_horizontal_speek;
      SwitchButton tbHorizontalSpeek = ViewBindings.findChildViewById(rootView, id);
      if (tbHorizontalSpeek == null) {
        break missingId;
      }

      id = R.id.tb_horizontal_vudio;
      SwitchButton tbHorizontalVudio = ViewBindings.findChildViewById(rootView, id);
      if (tbHorizontalVudio == null) {
        break missingId;
      }

      return new LayoutWebRightBinding((RelativeLayout) rootView, ivZoom, tbHorizontalCapture,
          tbHorizontalSpeek, tbHorizontalVudio);
    }
    // Only reached through break. The numeric id is turned into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
