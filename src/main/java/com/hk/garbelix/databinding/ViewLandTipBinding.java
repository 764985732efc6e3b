/*
 * Binds view_land_tip: a LinearLayout root with one ImageView and two TextViews. inflate creates
 * the tree and delegates to bind. bind finds each child by id in turn and builds the binding only
 * when all three exist; otherwise it throws NullPointerException naming the missing id.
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
 * 横屏提示的布局
 */
public final class ViewLandTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as an ImageView, the same type that bind requests for tv_close_land.
   */
  @NonNull
  public final ImageView tvCloseLand;

  @NonNull
  public final TextView tvLookLand;

  @NonNull
  public final TextView tvSharedLand;

  private ViewLandTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvCloseLand,
      @NonNull TextView tvLookLand, @NonNull TextView tvSharedLand) {
    this.rootView = rootView;
    this.tvCloseLand = tvCloseLand;
    this.tvLookLand = tvLookLand;
    this.tvSharedLand = tvSharedLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLandTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and is attached with addView only when asked, so parent
   * must be non-null if attachToParent is true.
   */
  @NonNull
  public static ViewLandTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_land_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLandTipBinding bind(@NonNull View rootView) {
    int id;
    // Checks run close, then look, then shared. If both tv_look_land and tv_shared_land are
    // missing, id is R.id.tv_look_land at the break, so only the first gap is reported.
    missingId: {
      id = R.id.tv_close_land;
      ImageView tvCloseLand = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseLand == null) {
        break missingId;
      }

      id = R.id.tv_look_land;
      TextView tvLookLand = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLand == null) {
        break missingId;
      }

      id = R.id.tv_shared_land;
      TextView tvSharedLand = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedLand == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewLandTipBinding((LinearLayout) rootView, tvCloseLand, tvLookLand,
          tvSharedLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
