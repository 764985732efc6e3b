/*
 * Holds direct references to the RelativeLayout root and five child views of layout_player_bottom,
 * with no data binding or observed state. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each required child by id and throws with the missing view's
 * resource name if any one is absent.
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

public final class LayoutPlayerBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final TextView hdSdTv;

  @NonNull
  public final ImageView icoVoice;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivWhiteLight;

  private LayoutPlayerBottomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fullscreen,
      @NonNull TextView hdSdTv, @NonNull ImageView icoVoice, @NonNull ImageView ivLight,
      @NonNull ImageView ivWhiteLight) {
    this.rootView = rootView;
    this.fullscreen = fullscreen;
    this.hdSdTv = hdSdTv;
    this.icoVoice = icoVoice;
    this.ivLight = ivLight;
    this.ivWhiteLight = ivWhiteLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached bar with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. So parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_player_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view's
    // id; only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.hd_sd_tv;
      TextView hdSdTv = ViewBindings.findChildViewById(rootView, id);
      if (hdSdTv == null) {
        break missingId;
      }

      id = R.id.ico_voice;
      ImageView icoVoice = ViewBindings.findChildViewById(rootView, id);
      if (icoVoice == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_white_light;
      ImageView ivWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteLight == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException.
      return new LayoutPlayerBottomBinding((RelativeLayout) rootView, fullscreen, hdSdTv, icoVoice,
          ivLight, ivWhiteLight);
    }
    // Turns the numeric id into its resource name, so the exception message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
