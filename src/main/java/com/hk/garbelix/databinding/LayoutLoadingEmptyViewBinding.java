/*
 * Binds the layout_loading_empty_view layout: a RelativeLayout root holding one ImageView and two
 * TextViews. Each inflate overload inflates without attaching, optionally adds the root to the
 * parent, and passes it to bind. bind finds the three children by ID in order and either builds
 * the binding or throws a NullPointerException naming the first child that is absent.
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

public final class LayoutLoadingEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView ivContentTip;

  @NonNull
  public final TextView tvReserach;

  private LayoutLoadingEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContent, @NonNull TextView ivContentTip, @NonNull TextView tvReserach) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivContentTip = ivContentTip;
    this.tvReserach = tvReserach;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_loading_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the first missing ID; with
    // iv_content present but iv_content_tip absent, id is R.id.iv_content_tip and tv_reserach is
    // never searched.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_tip;
      TextView ivContentTip = ViewBindings.findChildViewById(rootView, id);
      if (ivContentTip == null) {
        break missingId;
      }

      id = R.id.tv_reserach;
      TextView tvReserach = ViewBindings.findChildViewById(rootView, id);
      if (tvReserach == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded; the cast requires the layout root to be
      // a RelativeLayout.
      return new LayoutLoadingEmptyViewBinding((RelativeLayout) rootView, ivContent, ivContentTip,
          tvReserach);
    }
    // The numeric ID is converted to a resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
