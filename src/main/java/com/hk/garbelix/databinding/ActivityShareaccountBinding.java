/*
 * Binds the activity_shareaccount layout: a TextView, an EditText, two ImageViews and a
 * LinearLayout under a LinearLayout root. Both inflate overloads inflate the layout unattached,
 * optionally add it to parent, and call bind. bind checks add_share, et_content, iv_clear,
 * iv_phone and share_layer in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * Built only by bind, so every public field refers to an existing view under the same root.
 */
public final class ActivityShareaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addShare;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout shareLayer;

  private ActivityShareaccountBinding(@NonNull LinearLayout rootView, @NonNull TextView addShare,
      @NonNull EditText etContent, @NonNull ImageView ivClear, @NonNull ImageView ivPhone,
      @NonNull LinearLayout shareLayer) {
    this.rootView = rootView;
    this.addShare = addShare;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.ivPhone = ivPhone;
    this.shareLayer = shareLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added before bind runs, so
   * it stays attached even if bind then throws.
   */
  @NonNull
  public static ActivityShareaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shareaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose root is a LinearLayout containing all five ids.
   */
  @NonNull
  public static ActivityShareaccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break leaves id set to the first id that was not found. For example, with add_share and
    // et_content present but iv_clear absent, the message names iv_clear.
    missingId: {
      id = R.id.add_share;
      TextView addShare = ViewBindings.findChildViewById(rootView, id);
      if (addShare == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The iv_clear id is also looked up in activity_set_pwd; each binding searches only under
      // its own root, so the two don't interfere.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.share_layer;
      LinearLayout shareLayer = ViewBindings.findChildViewById(rootView, id);
      if (shareLayer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five children are found.
      return new ActivityShareaccountBinding((LinearLayout) rootView, addShare, etContent, ivClear,
          ivPhone, shareLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
