/*
 * Binds the view_banner_4 layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by id and either builds an immutable
 * holder or throws a NullPointerException naming the first id it could not find. The nested banner
 * view is wrapped in a LayoutBannerSelBinding, so its own children are reached through viewBanner.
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

public final class ViewBanner4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGesture;

  @NonNull
  public final ImageView ivGesture3d;

  @NonNull
  public final TextView tvContentTip;

  /**
   * Holds a nested binding rather than a plain View; bind creates it from the child found under
   * R.id.view_banner.
   */
  @NonNull
  public final LayoutBannerSelBinding viewBanner;

  private ViewBanner4Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGesture,
      @NonNull ImageView ivGesture3d, @NonNull TextView tvContentTip,
      @NonNull LayoutBannerSelBinding viewBanner) {
    this.rootView = rootView;
    this.ivGesture = ivGesture;
    this.ivGesture3d = ivGesture3d;
    this.tvContentTip = tvContentTip;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBanner4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true; that path needs a non-null parent.
   */
  @NonNull
  public static ViewBanner4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBanner4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks to the error path below with id still set to the id that failed;
    // e.g. if iv_gesture is found but iv_gesture_3d is not, the message names iv_gesture_3d.
    missingId: {
      id = R.id.iv_gesture;
      ImageView ivGesture = ViewBindings.findChildViewById(rootView, id);
      if (ivGesture == null) {
        break missingId;
      }

      id = R.id.iv_gesture_3d;
      ImageView ivGesture3d = ViewBindings.findChildViewById(rootView, id);
      if (ivGesture3d == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.view_banner;
      View viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      LayoutBannerSelBinding binding_viewBanner = LayoutBannerSelBinding.bind(viewBanner);

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new ViewBanner4Binding((RelativeLayout) rootView, ivGesture, ivGesture3d, tvContentTip,
          binding_viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
