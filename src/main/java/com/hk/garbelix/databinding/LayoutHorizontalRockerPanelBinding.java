/*
 * Binds the layout_horizontal_rocker_panel layout: a RelativeLayout root holding a
 * CustomControllerView, a close ImageView and a RockerControllerView. Each inflate overload
 * inflates without attaching, optionally adds the root to the given parent, and passes it to bind.
 * bind looks up the three children in a fixed order and either builds the binding through the
 * private constructor or throws, naming the first child it could not find.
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

public final class LayoutHorizontalRockerPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomControllerView ccvContentLand;

  @NonNull
  public final ImageView horizontalRockerPanelClose;

  @NonNull
  public final RockerControllerView rockerControllerLand;

  private LayoutHorizontalRockerPanelBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutHorizontalRockerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalRockerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root; addView then attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_horizontal_rocker_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalRockerPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first missing ID; if
    // ccv_content_land is found but horizontal_rocker_panel_close is not, the rocker lookup never
    // runs and id reports the close button.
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

      // Reaching this return means all three lookups succeeded; the cast requires the layout root
      // to be a RelativeLayout.
      return new LayoutHorizontalRockerPanelBinding((RelativeLayout) rootView, ccvContentLand,
          horizontalRockerPanelClose, rockerControllerLand);
    }
    // getResourceName gives the package:type/name form of the failing ID, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
