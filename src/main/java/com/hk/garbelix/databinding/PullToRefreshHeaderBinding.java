/*
 * Binds the pull_to_refresh_header layout: a RelativeLayout root holding a DrawableCenterTextView,
 * an image, a progress bar and two text views, all required. inflate ends in bind, so a header
 * created either way exposes the same five non-null fields. The checks in bind follow a fixed
 * order, and the first absent view aborts the whole binding with an exception that names it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.DrawableCenterTextView;

public final class PullToRefreshHeaderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as DrawableCenterTextView, so the layout must declare that class under over_time; a
   * plain TextView would fail the cast in bind.
   */
  public final DrawableCenterTextView overTime;

  public final ImageView pullToRefreshImage;

  public final ProgressBar pullToRefreshProgress;

  public final TextView pullToRefreshText;

  public final TextView pullToRefreshUpdatedAt;

  private PullToRefreshHeaderBinding(RelativeLayout rootView, DrawableCenterTextView overTime,
      ImageView pullToRefreshImage, ProgressBar pullToRefreshProgress, TextView pullToRefreshText,
      TextView pullToRefreshUpdatedAt) {
    this.rootView = rootView;
    this.overTime = overTime;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshText = pullToRefreshText;
    this.pullToRefreshUpdatedAt = pullToRefreshUpdatedAt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PullToRefreshHeaderBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  public static PullToRefreshHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // inflater never attaches it; only the addView below does.
    View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PullToRefreshHeaderBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // over_time is checked first. If it is missing, the exception names it even when later views
      // are also absent, because only the first failure is reported.
      id = R.id.over_time;
      DrawableCenterTextView overTime = ViewBindings.findChildViewById(rootView, id);
      if (overTime == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_updated_at;
      TextView pullToRefreshUpdatedAt = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshUpdatedAt == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root is cast last.
      return new PullToRefreshHeaderBinding((RelativeLayout) rootView, overTime, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshText, pullToRefreshUpdatedAt);
    }
    // If pull_to_refresh_progress is absent, id still equals R.id.pull_to_refresh_progress here,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
