/*
 * Binds the view_tip layout: a LinearLayout root holding one ImageView and two TextViews, reached
 * through tvClose, tvLook and tvShared. Both inflate overloads funnel into bind, which looks up
 * the three ids in order. It builds the binding only when all three are present, and otherwise
 * throws a NullPointerException that names the first missing id.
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

public final class ViewTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView, so the view with id tv_close must be an ImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvShared;

  private ViewTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvClose,
      @NonNull TextView tvLook, @NonNull TextView tvShared) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvLook = tvLook;
    this.tvShared = tvShared;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root holding tv_close and tv_look but not tv_shared breaks with id set to
   * tv_shared, so the message names that view and not the ones already found.
   */
  @NonNull
  public static ViewTipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    missingId: {
      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_shared;
      TextView tvShared = ViewBindings.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ViewTipBinding((LinearLayout) rootView, tvClose, tvLook, tvShared);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
