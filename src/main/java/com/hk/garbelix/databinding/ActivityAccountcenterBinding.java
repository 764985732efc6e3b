/*
 * Binds the activity_accountcenter layout to typed fields: five ConfigItemLayout rows, a
 * CircleImageView, a RelativeLayout header container, three TextViews and a field named root. bind
 * looks up each child by id in order and throws on the first missing one; inflate creates the tree
 * and delegates to bind. Unlike the other fields, root is not looked up but is the top view
 * itself, so root and getRoot() return the same LinearLayout.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CircleImageView;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityAccountcenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigItemLayout cilAddress;

  @NonNull
  public final ConfigItemLayout cilAge;

  @NonNull
  public final ConfigItemLayout cilEmail;

  @NonNull
  public final ConfigItemLayout cilNickName;

  @NonNull
  public final ConfigItemLayout cilPhone;

  @NonNull
  public final CircleImageView pic22;

  @NonNull
  public final RelativeLayout rlHearderContainer;

  /**
   * Same object as rootView, exposed as a public field. It comes from casting the root, not from
   * an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityAccountcenterBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigItemLayout cilAddress, @NonNull ConfigItemLayout cilAge,
      @NonNull ConfigItemLayout cilEmail, @NonNull ConfigItemLayout cilNickName,
      @NonNull ConfigItemLayout cilPhone, @NonNull CircleImageView pic22,
      @NonNull RelativeLayout rlHearderContainer, @NonNull LinearLayout root,
      @NonNull TextView tvLogOff, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.cilAddress = cilAddress;
    this.cilAge = cilAge;
    this.cilEmail = cilEmail;
    this.cilNickName = cilNickName;
    this.cilPhone = cilPhone;
    this.pic22 = pic22;
    this.rlHearderContainer = rlHearderContainer;
    this.root = root;
    this.tvLogOff = tvLogOff;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params only. The view is attached below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_accountcenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountcenterBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if it is missing
    int id;
    // The first null lookup breaks out here with id still set to that lookup's id. For example, a
    // missing cil_email ends the block before cil_nick_name is tried.
    missingId: {
      id = R.id.cil_address;
      ConfigItemLayout cilAddress = ViewBindings.findChildViewById(rootView, id);
      if (cilAddress == null) {
        break missingId;
      }

      id = R.id.cil_age;
      ConfigItemLayout cilAge = ViewBindings.findChildViewById(rootView, id);
      if (cilAge == null) {
        break missingId;
      }

      id = R.id.cil_email;
      ConfigItemLayout cilEmail = ViewBindings.findChildViewById(rootView, id);
      if (cilEmail == null) {
        break missingId;
      }

      id = R.id.cil_nick_name;
      ConfigItemLayout cilNickName = ViewBindings.findChildViewById(rootView, id);
      if (cilNickName == null) {
        break missingId;
      }

      id = R.id.cil_phone;
      ConfigItemLayout cilPhone = ViewBindings.findChildViewById(rootView, id);
      if (cilPhone == null) {
        break missingId;
      }

      id = R.id.pic22;
      // The declared type comes from the assignment target, so a view under pic22 that is not a
      // CircleImageView throws ClassCastException here instead of failing the null check.
      CircleImageView pic22 = ViewBindings.findChildViewById(rootView, id);
      if (pic22 == null) {
        break missingId;
      }

      id = R.id.rlHearderContainer;
      RelativeLayout rlHearderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHearderContainer == null) {
        break missingId;
      }

      // No lookup or null check: the root view itself fills the root field, so this step cannot
      // break out of the block.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_log_off;
      TextView tvLogOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ActivityAccountcenterBinding((LinearLayout) rootView, cilAddress, cilAge, cilEmail,
          cilNickName, cilPhone, pic22, rlHearderContainer, root, tvLogOff, tvTitle, tvValue);
    }
    // Reached only via a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
