/*
 * Binds the layout_menu_remote_rocker layout: a RelativeLayout root holding a custom controller
 * view, a rocker controller view, a close image and three included sub-layouts. Each sub-layout is
 * exposed as its own binding object rather than as a raw view. inflate inflates without attaching
 * and defers to bind. bind walks the six ids in a fixed order, wraps each included root with that
 * layout's bind as soon as it is found, and throws on the first id that is absent.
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

public final class LayoutMenuRemoteRockerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomControllerView ccvContent;

  /**
   * Binding of the included re_content_four view, built by LayoutFourViewBinding.bind, so its
   * children are reached through this field rather than through lookups on the root.
   */
  @NonNull
  public final LayoutFourViewBinding reContentFour;

  @NonNull
  public final LayoutSecondViewBinding reContentSecond;

  @NonNull
  public final LayoutThreeViewBinding reContentThree;

  @NonNull
  public final RockerControllerView rockerController;

  @NonNull
  public final ImageView rockerPanelClose;

  private LayoutMenuRemoteRockerBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomControllerView ccvContent, @NonNull LayoutFourViewBinding reContentFour,
      @NonNull LayoutSecondViewBinding reContentSecond,
      @NonNull LayoutThreeViewBinding reContentThree,
      @NonNull RockerControllerView rockerController, @NonNull ImageView rockerPanelClose) {
    this.rootView = rootView;
    this.ccvContent = ccvContent;
    this.reContentFour = reContentFour;
    this.reContentSecond = reContentSecond;
    this.reContentThree = reContentThree;
    this.rockerController = rockerController;
    this.rockerPanelClose = rockerPanelClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuRemoteRockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuRemoteRockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the root the parent's layout
    // parameters while keeping attachment in this method. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_menu_remote_rocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuRemoteRockerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.ccv_content;
      CustomControllerView ccvContent = ViewBindings.findChildViewById(rootView, id);
      if (ccvContent == null) {
        break missingId;
      }

      id = R.id.re_content_four;
      // Included layouts are first found as a plain View by the include's own id, then handed to
      // their binding class. The id checked here is the include's id, not an id inside it.
      View reContentFour = ViewBindings.findChildViewById(rootView, id);
      if (reContentFour == null) {
        break missingId;
      }
      LayoutFourViewBinding binding_reContentFour = LayoutFourViewBinding.bind(reContentFour);

      id = R.id.re_content_second;
      View reContentSecond = ViewBindings.findChildViewById(rootView, id);
      if (reContentSecond == null) {
        break missingId;
      }
      LayoutSecondViewBinding binding_reContentSecond = LayoutSecondViewBinding.bind(reContentSecond);

      id = R.id.re_content_three;
      View reContentThree = ViewBindings.findChildViewById(rootView, id);
      if (reContentThree == null) {
        break missingId;
      }
      LayoutThreeViewBinding binding_reContentThree = LayoutThreeViewBinding.bind(reContentThree);

      id = R.id.rocker_controller;
      RockerControllerView rockerController = ViewBindings.findChildViewById(rootView, id);
      if (rockerController == null) {
        break missingId;
      }

      id = R.id.rocker_panel_close;
      ImageView rockerPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (rockerPanelClose == null) {
        break missingId;
      }

      return new LayoutMenuRemoteRockerBinding((RelativeLayout) rootView, ccvContent,
          binding_reContentFour, binding_reContentSecond, binding_reContentThree, rockerController,
          rockerPanelClose);
    }
    // Turns the numeric id of the first missing child into its resource name and throws
    // NullPointerException with it; for example, a missing rocker_controller is reported by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
