/*
 * Holds direct references to the help screen's root ConstraintLayout and nine named child views:
 * four ConfigItemLayout rows and five LinearLayouts. inflate builds the layout without attaching
 * it, optionally adds it to the parent, then passes the root to bind. bind looks the ids up one by
 * one in a fixed order and builds the object only when all nine are found; the first missing id
 * ends the search with a NullPointerException that names it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfigItemLayout cilCommonProble;

  @NonNull
  public final ConfigItemLayout cilContactUs;

  @NonNull
  public final ConfigItemLayout cilFeekback;

  @NonNull
  public final ConfigItemLayout cilSendLog;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llO;

  @NonNull
  public final LinearLayout llT;

  @NonNull
  public final LinearLayout llThree;

  /**
   * Private, so bind is the only way to build one, which guarantees every field is non-null.
   */
  private ActivityHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfigItemLayout cilCommonProble, @NonNull ConfigItemLayout cilContactUs,
      @NonNull ConfigItemLayout cilFeekback, @NonNull ConfigItemLayout cilSendLog,
      @NonNull LinearLayout llFive, @NonNull LinearLayout llFour, @NonNull LinearLayout llO,
      @NonNull LinearLayout llT, @NonNull LinearLayout llThree) {
    this.rootView = rootView;
    this.cilCommonProble = cilCommonProble;
    this.cilContactUs = cilContactUs;
    this.cilFeekback = cilFeekback;
    this.cilSendLog = cilSendLog;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llO = llO;
    this.llT = llT;
    this.llThree = llThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater creates no LayoutParams from the root's layout_
    // attributes; the container the caller later adds the view to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout's own root, which bind
    // needs, rather than the parent; the parent still lets the inflater build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.cil_common_proble;
      // findChildViewById searches the children of rootView, so an id carried by rootView itself
      // is not matched.
      ConfigItemLayout cilCommonProble = ViewBindings.findChildViewById(rootView, id);
      if (cilCommonProble == null) {
        break missingId;
      }

      id = R.id.cil_contact_us;
      ConfigItemLayout cilContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cilContactUs == null) {
        break missingId;
      }

      id = R.id.cil_feekback;
      ConfigItemLayout cilFeekback = ViewBindings.findChildViewById(rootView, id);
      if (cilFeekback == null) {
        break missingId;
      }

      id = R.id.cil_send_log;
      ConfigItemLayout cilSendLog = ViewBindings.findChildViewById(rootView, id);
      if (cilSendLog == null) {
        break missingId;
      }

      id = R.id.ll_five;
      LinearLayout llFive = ViewBindings.findChildViewById(rootView, id);
      if (llFive == null) {
        break missingId;
      }

      id = R.id.ll_four;
      LinearLayout llFour = ViewBindings.findChildViewById(rootView, id);
      if (llFour == null) {
        break missingId;
      }

      id = R.id.ll_o;
      LinearLayout llO = ViewBindings.findChildViewById(rootView, id);
      if (llO == null) {
        break missingId;
      }

      id = R.id.ll_t;
      LinearLayout llT = ViewBindings.findChildViewById(rootView, id);
      if (llT == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException here
      // even after all ids were found.
      return new ActivityHelpBinding((ConstraintLayout) rootView, cilCommonProble, cilContactUs,
          cilFeekback, cilSendLog, llFive, llFour, llO, llT, llThree);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
