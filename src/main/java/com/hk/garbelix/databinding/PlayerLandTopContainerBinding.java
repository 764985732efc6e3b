/*
 * Wraps a player_land_top_container view tree, exposing three required children as public final
 * fields. inflate inflates the layout without attaching, adds it to the parent only when asked,
 * and hands the root to bind. bind finds ivBackLand, titleRightArea and videoTitle by id in that
 * order and throws a NullPointerException naming the first one absent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * A view binding class for the layout file {@code player_land_top_container.xml}.
 */
@SuppressWarnings("ALL,RedundantSuppression")
public final class PlayerLandTopContainerBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view in the root view.
   */
  @NonNull
  public final ImageView ivBackLand;

  /**
   * The view in the root view.
   */
  @NonNull
  public final LinearLayout titleRightArea;

  /**
   * The view in the root view.
   */
  @NonNull
  public final TextView videoTitle;

  /**
   * Only bind calls this, so every field is set to a view that was found.
   */
  @UiThread
  private PlayerLandTopContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackLand, @NonNull LinearLayout titleRightArea,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.ivBackLand = ivBackLand;
    this.titleRightArea = titleRightArea;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @UiThread
  public static PlayerLandTopContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  @UiThread
  public static PlayerLandTopContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_land_top_container, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @UiThread
  public static PlayerLandTopContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding that view's id. For example, if title_right_area is absent, id is
    // R.id.title_right_area and the message names it.
    missingId: {
      id = R.id.iv_back_land;
      ImageView ivBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLand == null) {
        break missingId;
      }

      id = R.id.title_right_area;
      LinearLayout titleRightArea = ViewBindings.findChildViewById(rootView, id);
      if (titleRightArea == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // bind throws ClassCastException when the root is not a RelativeLayout.
      return new PlayerLandTopContainerBinding((RelativeLayout) rootView, ivBackLand, titleRightArea,
          videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
