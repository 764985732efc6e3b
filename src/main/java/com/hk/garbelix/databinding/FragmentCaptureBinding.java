/*
 * Gives typed access to the fragment_capture layout: a RelativeLayout root and eleven children.
 * These include a SurfaceView, ImageViews for the top mask and scan line, and LinearLayouts for
 * the bottom mask, the input row and the logo area. Callers get an instance either from inflate,
 * which builds the tree and then binds it, or from bind on an existing tree. bind resolves every
 * id in field order before it builds anything. The first id with no view stops the process with a
 * NullPointerException that names it, so a binding never has null fields.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public final class FragmentCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final LinearLayout captureMaskBottom;

  @NonNull
  public final ImageView captureMaskTop;

  /**
   * This is the only SurfaceView in the binding. It is found by the capture_preview id like the
   * other fields, so a different view with that id would fail the typed assignment in bind.
   */
  @NonNull
  public final SurfaceView capturePreview;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final LinearLayout ivInputLayout;

  @NonNull
  public final LinearLayout llLogoContent;

  /**
   * The tv_auto view is typed as an ImageView, not a TextView. Its layout entry must stay an
   * ImageView, or its assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvAuto;

  @NonNull
  public final TextView tvInputId;

  @NonNull
  public final TextView tvPhoto;

  /**
   * The constructor is private and takes the already-resolved views, so it does no lookups of its
   * own and cannot fail.
   */
  private FragmentCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull RelativeLayout captureCropView,
      @NonNull LinearLayout captureMaskBottom, @NonNull ImageView captureMaskTop,
      @NonNull SurfaceView capturePreview, @NonNull ImageView captureScanLine,
      @NonNull LinearLayout ivInputLayout, @NonNull LinearLayout llLogoContent,
      @NonNull ImageView tvAuto, @NonNull TextView tvInputId, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskTop = captureMaskTop;
    this.capturePreview = capturePreview;
    this.captureScanLine = captureScanLine;
    this.ivInputLayout = ivInputLayout;
    this.llLogoContent = llLogoContent;
    this.tvAuto = tvAuto;
    this.tvInputId = tvInputId;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    // When attachToParent is true, parent must be non-null. addView adds the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The first lookup is capture_container. If it fails, the error names capture_container
      // whatever else is missing.
      id = R.id.capture_container;
      RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, id);
      if (captureContainer == null) {
        break missingId;
      }

      id = R.id.capture_crop_view;
      RelativeLayout captureCropView = ViewBindings.findChildViewById(rootView, id);
      if (captureCropView == null) {
        break missingId;
      }

      id = R.id.capture_mask_bottom;
      LinearLayout captureMaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskBottom == null) {
        break missingId;
      }

      id = R.id.capture_mask_top;
      ImageView captureMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (captureMaskTop == null) {
        break missingId;
      }

      id = R.id.capture_preview;
      SurfaceView capturePreview = ViewBindings.findChildViewById(rootView, id);
      if (capturePreview == null) {
        break missingId;
      }

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.iv_input_layout;
      LinearLayout ivInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivInputLayout == null) {
        break missingId;
      }

      id = R.id.ll_logo_content;
      LinearLayout llLogoContent = ViewBindings.findChildViewById(rootView, id);
      if (llLogoContent == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      ImageView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_input_id;
      TextView tvInputId = ViewBindings.findChildViewById(rootView, id);
      if (tvInputId == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The cast needs the root
      // itself to be a RelativeLayout.
      return new FragmentCaptureBinding((RelativeLayout) rootView, captureContainer, captureCropView,
          captureMaskBottom, captureMaskTop, capturePreview, captureScanLine, ivInputLayout,
          llLogoContent, tvAuto, tvInputId, tvPhoto);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
