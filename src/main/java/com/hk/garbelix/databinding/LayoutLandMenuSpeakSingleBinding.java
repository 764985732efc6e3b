/*
 * Binds the layout_land_menu_speak_single layout: a RelativeLayout root containing a
 * CustomVoiceView, a close ImageView, a CustomClickImageView and a nested RelativeLayout. Both
 * inflate overloads inflate without attaching, optionally add the root to the parent, and finish
 * in bind. bind looks up the four children by ID in a fixed order and either builds the binding
 * through the private constructor or throws a NullPointerException naming the first absent view.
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
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomVoiceView;

public final class LayoutLandMenuSpeakSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomVoiceView cuvContentLandHorizontal;

  @NonNull
  public final ImageView ivSingleCloseHorizontal;

  @NonNull
  public final CustomClickImageView ivSpeakSingleHorizontal;

  @NonNull
  public final RelativeLayout reContentSpeakHorizontal;

  private LayoutLandMenuSpeakSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomVoiceView cuvContentLandHorizontal,
      @NonNull ImageView ivSingleCloseHorizontal,
      @NonNull CustomClickImageView ivSpeakSingleHorizontal,
      @NonNull RelativeLayout reContentSpeakHorizontal) {
    this.rootView = rootView;
    this.cuvContentLandHorizontal = cuvContentLandHorizontal;
    this.ivSingleCloseHorizontal = ivSingleCloseHorizontal;
    this.ivSpeakSingleHorizontal = ivSpeakSingleHorizontal;
    this.reContentSpeakHorizontal = reContentSpeakHorizontal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandMenuSpeakSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandMenuSpeakSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; attaching then happens
    // by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_land_menu_speak_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandMenuSpeakSingleBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID before its lookup means the code after this labeled block reports exactly
    // the first failure; if the first three resolve and re_content_speak_horizontal does not, id
    // is R.id.re_content_speak_horizontal.
    missingId: {
      id = R.id.cuv_content_land_horizontal;
      CustomVoiceView cuvContentLandHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cuvContentLandHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_single_close_horizontal;
      ImageView ivSingleCloseHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleCloseHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_speak_single_horizontal;
      CustomClickImageView ivSpeakSingleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakSingleHorizontal == null) {
        break missingId;
      }

      // Unlike the root, this RelativeLayout is a separate child found by ID, so it can be missing
      // and stop the binding.
      id = R.id.re_content_speak_horizontal;
      RelativeLayout reContentSpeakHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (reContentSpeakHorizontal == null) {
        break missingId;
      }

      // All four children were found to reach this point; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutLandMenuSpeakSingleBinding((RelativeLayout) rootView,
          cuvContentLandHorizontal, ivSingleCloseHorizontal, ivSpeakSingleHorizontal,
          reContentSpeakHorizontal);
    }
    // getResourceName converts the failing ID to its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
