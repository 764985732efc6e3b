/*
 * Binds the layout_land_menu_speak layout: a RelativeLayout root holding a CustomVoiceView, a
 * CheckBox and a TextView. Each inflate overload inflates without attaching, optionally adds the
 * root to the parent, and delegates to bind. bind resolves the three children by ID in a fixed
 * order and either returns a binding with every field set or throws, naming the first missing
 * view.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomVoiceView;

public final class LayoutLandMenuSpeakBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomVoiceView cuvContentLand;

  @NonNull
  public final CheckBox landSpeakCloseNew;

  @NonNull
  public final TextView speakTipsCountLand;

  private LayoutLandMenuSpeakBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomVoiceView cuvContentLand, @NonNull CheckBox landSpeakCloseNew,
      @NonNull TextView speakTipsCountLand) {
    this.rootView = rootView;
    this.cuvContentLand = cuvContentLand;
    this.landSpeakCloseNew = landSpeakCloseNew;
    this.speakTipsCountLand = speakTipsCountLand;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandMenuSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandMenuSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root; the addView call below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_land_menu_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandMenuSpeakBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it at the first absent child; if
    // cuv_content_land is missing, neither later lookup runs and the message names that view.
    missingId: {
      id = R.id.cuv_content_land;
      CustomVoiceView cuvContentLand = ViewBindings.findChildViewById(rootView, id);
      if (cuvContentLand == null) {
        break missingId;
      }

      id = R.id.land_speak_close_new;
      CheckBox landSpeakCloseNew = ViewBindings.findChildViewById(rootView, id);
      if (landSpeakCloseNew == null) {
        break missingId;
      }

      id = R.id.speak_tips_count_land;
      TextView speakTipsCountLand = ViewBindings.findChildViewById(rootView, id);
      if (speakTipsCountLand == null) {
        break missingId;
      }

      // This return is reached only after all three lookups succeed; the cast requires the layout
      // root to be a RelativeLayout.
      return new LayoutLandMenuSpeakBinding((RelativeLayout) rootView, cuvContentLand,
          landSpeakCloseNew, speakTipsCountLand);
    }
    // The numeric ID is turned into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
