/*
 * Gives typed access to the fragment_capture_new layout. Its root is a FrameLayout and it has
 * eight children: crop and mask views, a scan-line image, a logo row, a rim FrameLayout and two
 * controls. inflate builds the tree and passes it to bind. bind checks each id in a fixed order.
 * It builds the instance only when all eight are present; otherwise it throws and names the first
 * absent id. The views match the capture layout's fields except for the container, preview and
 * input-row views, and it adds rim.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FragmentCaptureNewBinding implements ViewBinding {
  /**
   * getRoot returns this root as a FrameLayout, so bind must receive a tree whose root is a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout captureCropView;

  @NonNull
  public final LinearLayout captureMaskBottom;

  @NonNull
  public final ImageView captureMaskTop;

  @NonNull
  public final ImageView captureScanLine;

  @NonNull
  public final LinearLayout llLogoContent;

  /**
   * rim is looked up like the other children, so a rim nested anywhere under the root is found,
   * not only a direct child.
   */
  @NonNull
  public final FrameLayout rim;

  /**
   * The tv_auto view is typed as an ImageView, so its layout entry must be an ImageView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final ImageView tvAuto;

  @NonNull
  public final TextView tvPhoto;

  private FragmentCaptureNewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout captureCropView, @NonNull LinearLayout captureMaskBottom,
      @NonNull ImageView captureMaskTop, @NonNull ImageView captureScanLine,
      @NonNull LinearLayout llLogoContent, @NonNull FrameLayout rim, @NonNull ImageView tvAuto,
      @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.captureCropView = captureCropView;
    this.captureMaskBottom = captureMaskBottom;
    this.captureMaskTop = captureMaskTop;
    this.captureScanLine = captureScanLine;
    this.llLogoContent = llLogoContent;
    this.rim = rim;
    this.tvAuto = tvAuto;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from the parent's
    // type and leaves it unattached.
    View root = inflater.inflate(R.layout.fragment_capture_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureNewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookup order runs from capture_crop_view to tv_photo. When several ids are absent, the
      // earliest one is the one reported.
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

      id = R.id.capture_scan_line;
      ImageView captureScanLine = ViewBindings.findChildViewById(rootView, id);
      if (captureScanLine == null) {
        break missingId;
      }

      id = R.id.ll_logo_content;
      LinearLayout llLogoContent = ViewBindings.findChildViewById(rootView, id);
      if (llLogoContent == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      ImageView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout. A different root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentCaptureNewBinding((FrameLayout) rootView, captureCropView,
          captureMaskBottom, captureMaskTop, captureScanLine, llLogoContent, rim, tvAuto, tvPhoto);
    }
    // id holds the id from the last assignment before the failed check, so the message names
    // exactly the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
