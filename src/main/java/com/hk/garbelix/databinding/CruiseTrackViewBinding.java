/*
 * Binds the cruise_track_view layout, a RelativeLayout root holding a RecyclerView and two other
 * required children, and exposes the children as final public fields. Inflating and binding are
 * kept apart, so the same checked lookup in bind serves both a newly inflated tree and a tree the
 * caller supplies. getRoot returns the same root that was given to bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class CruiseTrackViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvContentTrack;

  @NonNull
  public final ImageView tvTrack;

  @NonNull
  public final TextView tvTrackAdd;

  private CruiseTrackViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvContentTrack, @NonNull ImageView tvTrack,
      @NonNull TextView tvTrackAdd) {
    this.rootView = rootView;
    this.rvContentTrack = rvContentTrack;
    this.tvTrack = tvTrack;
    this.tvTrackAdd = tvTrackAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruiseTrackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseTrackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cruise_track_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseTrackViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing, only the first one in
      // this order is named in the exception.
      id = R.id.rv_content_track;
      RecyclerView rvContentTrack = ViewBindings.findChildViewById(rootView, id);
      if (rvContentTrack == null) {
        break missingId;
      }

      id = R.id.tv_track;
      ImageView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      id = R.id.tv_track_add;
      TextView tvTrackAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackAdd == null) {
        break missingId;
      }

      // This point is reached only after all three lookups succeeded, so no field can hold null.
      return new CruiseTrackViewBinding((RelativeLayout) rootView, rvContentTrack, tvTrack,
          tvTrackAdd);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
