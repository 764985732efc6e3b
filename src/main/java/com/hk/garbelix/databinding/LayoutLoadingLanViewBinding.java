/*
 * Wraps the layout_loading_lan_view layout, a RelativeLayout root holding one image and two text
 * views, in typed final fields. Both inflate methods end in bind. A caller can also hand an
 * already inflated root straight to bind. bind resolves every child once, so the fields are set up
 * front and never looked up again.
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

public final class LayoutLoadingLanViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView ivContentTip;

  @NonNull
  public final TextView tvReserach;

  private LayoutLoadingLanViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView ivContentTip, @NonNull TextView tvReserach) {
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
  public static LayoutLoadingLanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingLanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attachment happens at addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_loading_lan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingLanViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this labeled block leaves id holding the id just tried. For example, if
    // iv_content is found but iv_content_tip is not, the message names iv_content_tip and
    // tv_reserach is never searched.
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

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout.
      return new LayoutLoadingLanViewBinding((RelativeLayout) rootView, ivContent, ivContentTip,
          tvReserach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
