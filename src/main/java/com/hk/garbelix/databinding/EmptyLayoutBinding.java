/*
 * Binds a RelativeLayout-rooted layout, exposing an ImageView, two TextViews and the root itself
 * as typed fields. inflate builds the view tree and hands it to bind. bind resolves each child by
 * ID in a fixed order and either builds the binding or throws on the first ID it cannot find.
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

public final class EmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Same object as the private root. bind fills it by casting the root rather than by searching
   * for it.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emtpyTv;

  @NonNull
  public final TextView tvFromatSdcard;

  private EmptyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull RelativeLayout emptyLayout, @NonNull TextView emtpyTv,
      @NonNull TextView tvFromatSdcard) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emtpyTv = emtpyTv;
    this.tvFromatSdcard = tvFromatSdcard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params fit the parent. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches beneath rootView, so the root's own ID is
      // taken by casting. A root of another type throws ClassCastException here.
      RelativeLayout emptyLayout = (RelativeLayout) rootView;

      id = R.id.emtpy_tv;
      TextView emtpyTv = ViewBindings.findChildViewById(rootView, id);
      if (emtpyTv == null) {
        break missingId;
      }

      // This ID is read from com.hk.hiseex.R, while the other IDs come from com.hk.garbelix.R.
      id = com.hk.hiseex.R.id.tv_fromat_sdcard;
      TextView tvFromatSdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvFromatSdcard == null) {
        break missingId;
      }

      return new EmptyLayoutBinding((RelativeLayout) rootView, emptyIcon, emptyLayout, emtpyTv,
          tvFromatSdcard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
