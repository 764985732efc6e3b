/*
 * Gives typed, non-null access to the views of the layout_gun_ball_tiltle layout: a RelativeLayout
 * root, three ImageViews and one TextView. Both inflate overloads end by passing the inflated root
 * to bind. A caller that already holds an inflated view can call bind directly. bind finds each
 * child by ID, either hands all of them to the private constructor or throws, and every field is
 * final, so a binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class LayoutGunBallTiltleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icoBackNewGun;

  @NonNull
  public final ImageView rightIcoNewGun;

  @NonNull
  public final ImageView rightIcoSetGun;

  @NonNull
  public final TextView tvTitleVideoGun;

  private LayoutGunBallTiltleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icoBackNewGun, @NonNull ImageView rightIcoNewGun,
      @NonNull ImageView rightIcoSetGun, @NonNull TextView tvTitleVideoGun) {
    this.rootView = rootView;
    this.icoBackNewGun = icoBackNewGun;
    this.rightIcoNewGun = rightIcoNewGun;
    this.rightIcoSetGun = rightIcoSetGun;
    this.tvTitleVideoGun = tvTitleVideoGun;
  }

  /**
   * The return type narrows ViewBinding's View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGunBallTiltleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGunBallTiltleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent;
    // attaching happens by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_gun_ball_tiltle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGunBallTiltleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out leaves id naming the first
    // absent child; for example, if the two right icons resolve but the title does not, id is
    // R.id.tv_title_video_gun.
    missingId: {
      id = R.id.ico_back_new_gun;
      ImageView icoBackNewGun = ViewBindings.findChildViewById(rootView, id);
      if (icoBackNewGun == null) {
        break missingId;
      }

      id = R.id.right_ico_new_gun;
      ImageView rightIcoNewGun = ViewBindings.findChildViewById(rootView, id);
      if (rightIcoNewGun == null) {
        break missingId;
      }

      id = R.id.right_ico_set_gun;
      ImageView rightIcoSetGun = ViewBindings.findChildViewById(rootView, id);
      if (rightIcoSetGun == null) {
        break missingId;
      }

      id = R.id.tv_title_video_gun;
      TextView tvTitleVideoGun = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideoGun == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new LayoutGunBallTiltleBinding((RelativeLayout) rootView, icoBackNewGun,
          rightIcoNewGun, rightIcoSetGun, tvTitleVideoGun);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
