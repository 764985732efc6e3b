/*
 * Binds the speed-choice panel from R.layout.speed_select_new. Its ConstraintLayout root holds a
 * background container, cancel and title views, four speed option views with four mark images, one
 * further image and six text views. inflate creates the tree and passes its root to bind, which
 * looks each child up by ID, one after another, and constructs the binding only once all eighteen
 * are found.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class SpeedSelectNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by ID beneath the root rather than taken from rootView.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  /**
   * Kept as a plain View, so only View methods such as click listeners apply without a cast; the
   * same holds for speed2x, speed3x, speedCommon, speedSmart and titleView.
   */
  @NonNull
  public final View cancelView;

  @NonNull
  public final ImageView imageView5;

  /**
   * One of four mark images; this class only stores them, leaving any showing or hiding to
   * callers.
   */
  @NonNull
  public final ImageView mark2xIv;

  @NonNull
  public final ImageView mark3xIv;

  @NonNull
  public final ImageView markCommonIv;

  @NonNull
  public final ImageView markSmartIv;

  @NonNull
  public final View speed2x;

  @NonNull
  public final View speed3x;

  @NonNull
  public final View speedCommon;

  @NonNull
  public final View speedSmart;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final View titleView;

  /**
   * Private; bind calls it once every lookup has returned a view, so no field is ever null.
   */
  private SpeedSelectNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull View cancelView,
      @NonNull ImageView imageView5, @NonNull ImageView mark2xIv, @NonNull ImageView mark3xIv,
      @NonNull ImageView markCommonIv, @NonNull ImageView markSmartIv, @NonNull View speed2x,
      @NonNull View speed3x, @NonNull View speedCommon, @NonNull View speedSmart,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull View titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelView = cancelView;
    this.imageView5 = imageView5;
    this.mark2xIv = mark2xIv;
    this.mark3xIv = mark3xIv;
    this.markCommonIv = markCommonIv;
    this.markSmartIv = markSmartIv;
    this.speed2x = speed2x;
    this.speed3x = speed3x;
    this.speedCommon = speedCommon;
    this.speedSmart = speedSmart;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root's layout attributes, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but does not attach; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.speed_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id, searches, and leaves the labelled block on null. The order runs from
   * background_view first to title_view last, and that is the order in which an absence is
   * detected.
   */
  @NonNull
  public static SpeedSelectNewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.background_view;
      // findChildViewById is generic in its result, so a child with this ID of a type other than
      // ConstraintLayout throws ClassCastException at this assignment rather than reaching the
      // null check.
      ConstraintLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mark_2x_iv;
      ImageView mark2xIv = ViewBindings.findChildViewById(rootView, id);
      if (mark2xIv == null) {
        break missingId;
      }

      id = R.id.mark_3x_iv;
      ImageView mark3xIv = ViewBindings.findChildViewById(rootView, id);
      if (mark3xIv == null) {
        break missingId;
      }

      id = R.id.mark_common_iv;
      ImageView markCommonIv = ViewBindings.findChildViewById(rootView, id);
      if (markCommonIv == null) {
        break missingId;
      }

      id = R.id.mark_smart_iv;
      ImageView markSmartIv = ViewBindings.findChildViewById(rootView, id);
      if (markSmartIv == null) {
        break missingId;
      }

      id = R.id.speed_2x;
      View speed2x = ViewBindings.findChildViewById(rootView, id);
      if (speed2x == null) {
        break missingId;
      }

      id = R.id.speed_3x;
      View speed3x = ViewBindings.findChildViewById(rootView, id);
      if (speed3x == null) {
        break missingId;
      }

      id = R.id.speed_common;
      View speedCommon = ViewBindings.findChildViewById(rootView, id);
      if (speedCommon == null) {
        break missingId;
      }

      id = R.id.speed_smart;
      View speedSmart = ViewBindings.findChildViewById(rootView, id);
      if (speedSmart == null) {
        break missingId;
      }

      // The text views are bound by their plain IDs, textView through textView6; a missing one
      // reports that ID.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast assumes the inflated layout keeps a ConstraintLayout at the top; any other
      // root type throws ClassCastException here, after all lookups have succeeded.
      return new SpeedSelectNewBinding((ConstraintLayout) rootView, backgroundView, cancelView,
          imageView5, mark2xIv, mark3xIv, markCommonIv, markSmartIv, speed2x, speed3x, speedCommon,
          speedSmart, textView, textView2, textView3, textView4, textView5, textView6, titleView);
    }
    // Example: with every view present except textView4, control leaves the block with id equal to
    // R.id.textView4, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
