/*
 * Binds the re_content_big_ball_four layout, a RelativeLayout holding four required ImageViews for
 * focus in/out and zoom in/out. Callers either inflate the layout, optionally attaching it to a
 * parent, or bind a tree that already exists; both paths end in bind, which requires all four
 * children.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ReContentBigBallFourBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView tvFocusIn;

  public final ImageView tvFocusOut;

  public final ImageView tvZoomInBigBall;

  public final ImageView tvZoomOutBigBall;

  private ReContentBigBallFourBinding(RelativeLayout rootView, ImageView tvFocusIn,
      ImageView tvFocusOut, ImageView tvZoomInBigBall, ImageView tvZoomOutBigBall) {
    this.rootView = rootView;
    this.tvFocusIn = tvFocusIn;
    this.tvFocusOut = tvFocusOut;
    this.tvZoomInBigBall = tvZoomInBigBall;
    this.tvZoomOutBigBall = tvZoomOutBigBall;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ReContentBigBallFourBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ReContentBigBallFourBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent only to obtain layout params; the inflater never attaches it.
    // Attachment happens only through the explicit addView.
    View root = inflater.inflate(R.layout.re_content_big_ball_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. Each one assigns id first, so the labelled break carries the
   * failing id out of the block.
   */
  public static ReContentBigBallFourBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_focus_in;
      ImageView tvFocusIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusIn == null) {
        break missingId;
      }

      id = R.id.tv_focus_out;
      ImageView tvFocusOut = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusOut == null) {
        break missingId;
      }

      // Example: a layout with both focus views but no tv_zoom_in_big_ball breaks here, and
      // tv_zoom_out_big_ball is never checked.
      id = R.id.tv_zoom_in_big_ball;
      ImageView tvZoomInBigBall = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomInBigBall == null) {
        break missingId;
      }

      id = R.id.tv_zoom_out_big_ball;
      ImageView tvZoomOutBigBall = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomOutBigBall == null) {
        break missingId;
      }

      // The views are stored as found, with no further setup. getRoot later returns this same root
      // instance.
      return new ReContentBigBallFourBinding((RelativeLayout) rootView, tvFocusIn, tvFocusOut,
          tvZoomInBigBall, tvZoomOutBigBall);
    }
    // id holds the first of the four lookups that failed, and it is turned into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
