/*
 * Binds R.layout.layout_four_view, a RelativeLayout root with four required TextViews. Whether a
 * view comes from inflate or from elsewhere, bind is the single place where children are found and
 * checked. The lookups run in a fixed order, and the first absent ID stops the rest and becomes
 * part of the exception message.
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

public final class LayoutFourViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvTrackMove;

  @NonNull
  public final TextView tvZoomIn;

  @NonNull
  public final TextView tvZoomOut;

  private LayoutFourViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCollect,
      @NonNull TextView tvTrackMove, @NonNull TextView tvZoomIn, @NonNull TextView tvZoomOut) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvTrackMove = tvTrackMove;
    this.tvZoomIn = tvZoomIn;
    this.tvZoomOut = tvZoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFourViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFourViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent.
    // Attaching is done afterwards by addView, only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_four_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFourViewBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups is tv_collect, tv_track_move, tv_zoom_in, tv_zoom_out. If only
    // tv_collect and tv_zoom_out are absent, the first break fires at tv_collect, and the other
    // three are never checked.
    missingId: {
      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_track_move;
      TextView tvTrackMove = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackMove == null) {
        break missingId;
      }

      id = R.id.tv_zoom_in;
      TextView tvZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomIn == null) {
        break missingId;
      }

      id = R.id.tv_zoom_out;
      TextView tvZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomOut == null) {
        break missingId;
      }

      // Reached only after all four views were found, and the root must also be a RelativeLayout
      // for this cast to pass.
      return new LayoutFourViewBinding((RelativeLayout) rootView, tvCollect, tvTrackMove, tvZoomIn,
          tvZoomOut);
    }
    // Reached only through break. id still holds the ID that came back null, for example
    // "com.hk.garbelix:id/tv_zoom_in" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
