/*
 * Binds the layout_menu_speak_single layout. Its ConstraintLayout root holds a custom voice view,
 * a close image, a clickable custom image, a linear container and two text views. Both inflate
 * overloads inflate without attaching and call bind. bind requires all six children, checks them
 * in declaration order and throws on the first absent id. The caller keeps the returned binding
 * and uses getRoot as the view to show.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomVoiceView;

public final class LayoutMenuSpeakSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomVoiceView cuvContentSingle;

  @NonNull
  public final ImageView ivSpeakCloseSingle;

  /**
   * Typed as CustomClickImageView rather than ImageView, so bind's lookup only works when the view
   * under iv_speak_single is assignable to that class. A plain ImageView there would fail the
   * implicit cast with ClassCastException.
   */
  @NonNull
  public final CustomClickImageView ivSpeakSingle;

  @NonNull
  public final LinearLayout llAlarmVideo;

  @NonNull
  public final TextView speakTipsCountSingle;

  @NonNull
  public final TextView speakTipsSingle;

  private LayoutMenuSpeakSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomVoiceView cuvContentSingle, @NonNull ImageView ivSpeakCloseSingle,
      @NonNull CustomClickImageView ivSpeakSingle, @NonNull LinearLayout llAlarmVideo,
      @NonNull TextView speakTipsCountSingle, @NonNull TextView speakTipsSingle) {
    this.rootView = rootView;
    this.cuvContentSingle = cuvContentSingle;
    this.ivSpeakCloseSingle = ivSpeakCloseSingle;
    this.ivSpeakSingle = ivSpeakSingle;
    this.llAlarmVideo = llAlarmVideo;
    this.speakTipsCountSingle = speakTipsCountSingle;
    this.speakTipsSingle = speakTipsSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSpeakSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSpeakSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater only uses parent for layout parameters; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_menu_speak_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSpeakSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Six lookups run in sequence. For example, a layout lacking only ll_alarm_video passes three
    // checks, breaks with id set to ll_alarm_video, and the two text views are never searched.
    missingId: {
      id = R.id.cuv_content_single;
      CustomVoiceView cuvContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (cuvContentSingle == null) {
        break missingId;
      }

      id = R.id.iv_speak_close_single;
      ImageView ivSpeakCloseSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakCloseSingle == null) {
        break missingId;
      }

      id = R.id.iv_speak_single;
      CustomClickImageView ivSpeakSingle = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakSingle == null) {
        break missingId;
      }

      id = R.id.ll_alarm_video;
      LinearLayout llAlarmVideo = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmVideo == null) {
        break missingId;
      }

      id = R.id.speak_tips_count_single;
      TextView speakTipsCountSingle = ViewBindings.findChildViewById(rootView, id);
      if (speakTipsCountSingle == null) {
        break missingId;
      }

      id = R.id.speak_tips_single;
      TextView speakTipsSingle = ViewBindings.findChildViewById(rootView, id);
      if (speakTipsSingle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutMenuSpeakSingleBinding((ConstraintLayout) rootView, cuvContentSingle,
          ivSpeakCloseSingle, ivSpeakSingle, llAlarmVideo, speakTipsCountSingle, speakTipsSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
