/*
 * Holds direct references to the views of activity_other_detail through plain view binding, with
 * no variables or rebind pass. inflate always inflates without attaching and then attaches by hand
 * if asked. bind then looks up the two required children by id and throws as soon as either is
 * absent.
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

/**
 * A view binding class for the layout file {@code res/layout/activity_other_detail.xml}.
 *
 * @see ActivityOtherDetailBinding#inflate
 * @see ActivityOtherDetailBinding#bind
 */
public final class ActivityOtherDetailBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView seachPb;

  @NonNull
  public final TextView tvTipsTwo;

  private ActivityOtherDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView seachPb,
      @NonNull TextView tvTipsTwo) {
    this.rootView = rootView;
    this.seachPb = seachPb;
    this.tvTipsTwo = tvTipsTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityOtherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself rather than the parent, so bind receives
    // the right view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_other_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so the error path names whichever view was missing; when both are
    // absent, seach_pb is reported.
    missingId: {
      id = R.id.seach_pb;
      ImageView seachPb = ViewBindings.findChildViewById(rootView, id);
      if (seachPb == null) {
        break missingId;
      }

      id = R.id.tv_tips_two;
      TextView tvTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTwo == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityOtherDetailBinding((LinearLayout) rootView, seachPb, tvTipsTwo);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
