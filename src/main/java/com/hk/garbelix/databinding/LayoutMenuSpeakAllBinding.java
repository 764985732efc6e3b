/*
 * Binds the layout_menu_speak_all layout, a ConstraintLayout root with a custom voice view, two
 * close images and two text views, into typed fields. Both inflate methods inflate without
 * attaching and finish in bind. bind looks up the five children in declaration order and throws if
 * any one is absent, so a returned binding has every field set.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomVoiceView;

public final class LayoutMenuSpeakAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomVoiceView cuvContent;

  /**
   * ivSpeakClose and speakClose are separate views with ids iv_speak_close and speak_close; both
   * must be present for bind to succeed.
   */
  @NonNull
  public final ImageView ivSpeakClose;

  @NonNull
  public final ImageView speakClose;

  @NonNull
  public final TextView speakTips;

  @NonNull
  public final TextView speakTipsCount;

  private LayoutMenuSpeakAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomVoiceView cuvContent, @NonNull ImageView ivSpeakClose,
      @NonNull ImageView speakClose, @NonNull TextView speakTips,
      @NonNull TextView speakTipsCount) {
    this.rootView = rootView;
    this.cuvContent = cuvContent;
    this.ivSpeakClose = ivSpeakClose;
    this.speakClose = speakClose;
    this.speakTips = speakTips;
    this.speakTipsCount = speakTipsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSpeakAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSpeakAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent without attaching, and the view is added manually
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_speak_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSpeakAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // On a missing child, control leaves this block with id still set to that child's id. For
    // example, when only speak_tips_count is missing, the four earlier lookups succeed and the
    // exception names speak_tips_count.
    missingId: {
      id = R.id.cuv_content;
      CustomVoiceView cuvContent = ViewBindings.findChildViewById(rootView, id);
      if (cuvContent == null) {
        break missingId;
      }

      id = R.id.iv_speak_close;
      ImageView ivSpeakClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakClose == null) {
        break missingId;
      }

      id = R.id.speak_close;
      ImageView speakClose = ViewBindings.findChildViewById(rootView, id);
      if (speakClose == null) {
        break missingId;
      }

      id = R.id.speak_tips;
      TextView speakTips = ViewBindings.findChildViewById(rootView, id);
      if (speakTips == null) {
        break missingId;
      }

      id = R.id.speak_tips_count;
      TextView speakTipsCount = ViewBindings.findChildViewById(rootView, id);
      if (speakTipsCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a
      // ConstraintLayout.
      return new LayoutMenuSpeakAllBinding((ConstraintLayout) rootView, cuvContent, ivSpeakClose,
          speakClose, speakTips, speakTipsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
