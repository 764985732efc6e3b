/*
 * Binds the activity_common_problem layout, exposing its TabLayout and ViewPager2 children
 * alongside the ConstraintLayout root; bind does the lookups and is reached from both inflate
 * overloads.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.R;

public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlIndicator;

  @NonNull
  public final ViewPager2 vpHomePager;

  private ActivityCommonProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tlIndicator, @NonNull ViewPager2 vpHomePager) {
    this.rootView = rootView;
    this.tlIndicator = tlIndicator;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root pointing at the inflated layout; the
    // addView branch needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Only two lookups: tl_indicator is checked first, so if both views are missing the exception
    // reports tl_indicator.
    missingId: {
      id = R.id.tl_indicator;
      TabLayout tlIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tlIndicator == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      ViewPager2 vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // Both children are non-null here; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ActivityCommonProblemBinding((ConstraintLayout) rootView, tlIndicator,
          vpHomePager);
    }
    // A failed lookup leaves the block and lands here, where the ID is turned into its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
