/*
 * Binds the layout_three_view resource: a RelativeLayout root and TextViews tv_collect_three and
 * tv_track_move_three. Callers get an instance either from inflate, which inflates the resource
 * and forwards to bind, or from bind on an existing view; bind throws NullPointerException naming
 * the first ID it cannot find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class LayoutThreeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCollectThree;

  @NonNull
  public final TextView tvTrackMoveThree;

  private LayoutThreeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCollectThree, @NonNull TextView tvTrackMoveThree) {
    this.rootView = rootView;
    this.tvCollectThree = tvCollectThree;
    this.tvTrackMoveThree = tvTrackMoveThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_three_view, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater so that the inflated root, not the
      // parent, is what bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_collect_three;
      TextView tvCollectThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectThree == null) {
        break missingId;
      }

      // Searched only after tv_collect_three was found, so a missing tv_collect_three is always
      // the one reported first.
      id = R.id.tv_track_move_three;
      TextView tvTrackMoveThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackMoveThree == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when rootView is not a RelativeLayout.
      return new LayoutThreeViewBinding((RelativeLayout) rootView, tvCollectThree, tvTrackMoveThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
