/*
 * Binds the layout_horizontal_rocker_panel_new layout: a RelativeLayout root containing a
 * CustomControllerView, a close ImageView and a RockerControllerView, each found by ID. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, and end in
 * bind. bind checks the children in order and throws a NullPointerException naming the first one
 * it does not find, so a returned binding always has every field set.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.RockerControllerView;

public final class LayoutHorizontalRockerPanelNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomControllerView ccvContentLand;

  @NonNull
  public final ImageView horizontalRockerPanelClose;

  @NonNull
  public final RockerControllerView rockerControllerLand;

  private LayoutHorizontalRockerPanelNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomControllerView ccvContentLand,
      @NonNull ImageView horizontalRockerPanelClose,
      @NonNull RockerControllerView rockerControllerLand) {
    this.rootView = rootView;
    this.ccvContentLand = ccvContentLand;
    this.horizontalRockerPanelClose = horizontalRockerPanelClose;
    this.rockerControllerLand = rockerControllerLand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalRockerPanelNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalRockerPanelNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of the parent; the addView call below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_horizontal_rocker_panel_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalRockerPanelNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id at the failing child; for
    // instance, when only rocker_controller_land is missing, id is R.id.rocker_controller_land and
    // the two earlier views are discarded.
    missingId: {
      id = R.id.ccv_content_land;
      CustomControllerView ccvContentLand = ViewBindings.findChildViewById(rootView, id);
      if (ccvContentLand == null) {
        break missingId;
      }

      id = R.id.horizontal_rocker_panel_close;
      ImageView horizontalRockerPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRockerPanelClose == null) {
        break missingId;
      }

      id = R.id.rocker_controller_land;
      RockerControllerView rockerControllerLand = ViewBindings.findChildViewById(rootView, id);
      if (rockerControllerLand == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new LayoutHorizontalRockerPanelNewBinding((RelativeLayout) rootView, ccvContentLand,
          horizontalRockerPanelClose, rockerControllerLand);
    }
    // The numeric ID becomes its package:type/name form, so the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
