/*
 * Binds the activity_about layout to eleven typed view fields plus its LinearLayout root. inflate
 * builds the tree without attaching it, optionally adds it to the parent, then passes the root to
 * bind. bind looks up each child by id in a fixed order and either returns a complete binding or
 * throws, naming the first id it could not find. Fields are final and set once in the private
 * constructor, so every binding holds non-null views.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout checkUpdata;

  @NonNull
  public final TextView copyrightEn;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final ImageView newVersionRemind;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionN;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after checking
   * every lookup.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout checkUpdata,
      @NonNull TextView copyrightEn, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llPrivacy, @NonNull ImageView newVersionRemind,
      @NonNull TextView textUpdate, @NonNull TextView tvCacheSize, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionN) {
    this.rootView = rootView;
    this.checkUpdata = checkUpdata;
    this.copyrightEn = copyrightEn;
    this.llAgreement = llAgreement;
    this.llClear = llClear;
    this.llContactUs = llContactUs;
    this.llPrivacy = llPrivacy;
    this.newVersionRemind = newVersionRemind;
    this.textUpdate = textUpdate;
    this.tvCacheSize = tvCacheSize;
    this.tvVersion = tvVersion;
    this.tvVersionN = tvVersionN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. The addView below
    // attaches the view when attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if it is missing
    int id;
    // Lookups run in a fixed order and stop at the first null. If both ll_clear and tv_version
    // were absent, the block breaks at ll_clear and the exception names only that id.
    missingId: {
      id = R.id.check_updata;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment rather than reaching the null check.
      RelativeLayout checkUpdata = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdata == null) {
        break missingId;
      }

      id = R.id.copyrightEn;
      TextView copyrightEn = ViewBindings.findChildViewById(rootView, id);
      if (copyrightEn == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.new_version_remind;
      ImageView newVersionRemind = ViewBindings.findChildViewById(rootView, id);
      if (newVersionRemind == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_n;
      TextView tvVersionN = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionN == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, checkUpdata, copyrightEn, llAgreement,
          llClear, llContactUs, llPrivacy, newVersionRemind, textUpdate, tvCacheSize, tvVersion,
          tvVersionN);
    }
    // Reached only through a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
