/*
 * Exposes the views of a page template that has a title bar. These are a status bar view, back and
 * right icons, right and title texts, and a FrameLayout named contentDefine. Construction runs
 * from inflate to bind to the private constructor, and bind verifies all six children before any
 * object is created. Callers read the public final fields directly and get the root from getRoot.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class CommonActivityWithTitleTemplateBinding implements ViewBinding {
  /**
   * The template's top-level view. bind casts to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout contentDefine;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  /**
   * Typed only as View, so bind accepts a view of any class that carries R.id.statusBar.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView titleTv;

  private CommonActivityWithTitleTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull FrameLayout contentDefine,
      @NonNull ImageView rightIcon, @NonNull TextView rightText, @NonNull View statusBar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.contentDefine = contentDefine;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.statusBar = statusBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWithTitleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters. The caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWithTitleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_activity_with_title_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWithTitleTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The checks run in the order backIcon, contentDefine, rightIcon, rightText, statusBar,
      // titleTv. If both rightIcon and titleTv are absent, the error names rightIcon.
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.contentDefine;
      FrameLayout contentDefine = ViewBindings.findChildViewById(rootView, id);
      if (contentDefine == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommonActivityWithTitleTemplateBinding((LinearLayout) rootView, backIcon,
          contentDefine, rightIcon, rightText, statusBar, titleTv);
    }
    // An ID the resources do not know makes getResourceName throw Resources.NotFoundException
    // instead of producing this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
