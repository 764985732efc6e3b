/*
 * Binds the timeline_list_item_new row: a RelativeLayout root holding three TextViews, an
 * ImageView and a CheckBox. inflate builds the row and passes it to bind. bind looks up the five
 * children by id in a fixed order and stops at the first one that is not found, throwing an
 * exception that names it. When all five are found, they go to the private constructor along with
 * the root cast to RelativeLayout.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class TimelineListItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventCreatetimeTv;

  @NonNull
  public final TextView eventDurationTv;

  @NonNull
  public final ImageView eventIconIv;

  @NonNull
  public final TextView eventTypeTv;

  @NonNull
  public final CheckBox selectBox;

  /**
   * The arguments are positional and three of them are TextViews, so their order must match the
   * call in bind or the wrong view would land in a field without any compile error.
   */
  private TimelineListItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventCreatetimeTv, @NonNull TextView eventDurationTv,
      @NonNull ImageView eventIconIv, @NonNull TextView eventTypeTv, @NonNull CheckBox selectBox) {
    this.rootView = rootView;
    this.eventCreatetimeTv = eventCreatetimeTv;
    this.eventDurationTv = eventDurationTv;
    this.eventIconIv = eventIconIv;
    this.eventTypeTv = eventTypeTv;
    this.selectBox = selectBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step, so bind sees
    // the same root either way.
    View root = inflater.inflate(R.layout.timeline_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineListItemNewBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is missing.
    int id;
    // The lookups run in the order written. If event_icon_iv is absent, id holds
    // R.id.event_icon_iv when the break fires. event_type_tv and select_box are then never looked
    // up, and the message names only event_icon_iv.
    missingId: {
      id = R.id.event_createtime_tv;
      // findChildViewById returns a type inferred from the assignment, so a view with this id that
      // is not a TextView raises ClassCastException, not the missing-view exception.
      TextView eventCreatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCreatetimeTv == null) {
        break missingId;
      }

      id = R.id.event_duration_tv;
      TextView eventDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDurationTv == null) {
        break missingId;
      }

      id = R.id.event_icon_iv;
      ImageView eventIconIv = ViewBindings.findChildViewById(rootView, id);
      if (eventIconIv == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      id = R.id.select_box;
      CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new TimelineListItemNewBinding((RelativeLayout) rootView, eventCreatetimeTv,
          eventDurationTv, eventIconIv, eventTypeTv, selectBox);
    }
    // The failing id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
