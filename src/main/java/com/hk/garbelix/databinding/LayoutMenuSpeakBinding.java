/*
 * Binds the layout_menu_speak layout: a ConstraintLayout root with a checkbox, two images and a
 * text view. The inflate overloads funnel into bind. bind locates each of the four children once
 * and either builds the binding with all of them or throws, naming the first id it could not find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class LayoutMenuSpeakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * speakBtn is a CheckBox, so unlike the other children it carries a checked state that callers
   * can read or listen to.
   */
  @NonNull
  public final CheckBox speakBtn;

  @NonNull
  public final ImageView speakClose;

  @NonNull
  public final ImageView speakSmallBtn;

  @NonNull
  public final TextView speakTips;

  private LayoutMenuSpeakBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox speakBtn,
      @NonNull ImageView speakClose, @NonNull ImageView speakSmallBtn,
      @NonNull TextView speakTips) {
    this.rootView = rootView;
    this.speakBtn = speakBtn;
    this.speakClose = speakClose;
    this.speakSmallBtn = speakSmallBtn;
    this.speakTips = speakTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout parameters, and addView below does
    // the attaching, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_menu_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuSpeakBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Children are checked in the order speak_btn, speak_close, speak_small_btn, speak_tips. With
    // both speak_close and speak_tips missing, only speak_close is reported.
    missingId: {
      id = R.id.speak_btn;
      CheckBox speakBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakBtn == null) {
        break missingId;
      }

      id = R.id.speak_close;
      ImageView speakClose = ViewBindings.findChildViewById(rootView, id);
      if (speakClose == null) {
        break missingId;
      }

      id = R.id.speak_small_btn;
      ImageView speakSmallBtn = ViewBindings.findChildViewById(rootView, id);
      if (speakSmallBtn == null) {
        break missingId;
      }

      id = R.id.speak_tips;
      TextView speakTips = ViewBindings.findChildViewById(rootView, id);
      if (speakTips == null) {
        break missingId;
      }

      return new LayoutMenuSpeakBinding((ConstraintLayout) rootView, speakBtn, speakClose,
          speakSmallBtn, speakTips);
    }
    // getResourceName gives the package-qualified name of the id, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
