/*
 * Binds the activity_upgrade layout, rooted in a LinearLayout, to five TextViews. inflate builds
 * the view tree and passes its root to bind, which resolves each TextView by ID in field order.
 * bind throws a NullPointerException naming the first ID that has no view. A successful binding
 * keeps final references, so the views are looked up once rather than on each use.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVersion;

  private ActivityUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContentTip,
      @NonNull TextView tvNew, @NonNull TextView tvOld, @NonNull TextView tvUpgrade,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvContentTip = tvContentTip;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvUpgrade = tvUpgrade;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build matching layout params. The addView call does
    // the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the value left when a break jumps out identifies the view
      // that failed.
      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityUpgradeBinding((LinearLayout) rootView, tvContentTip, tvNew, tvOld,
          tvUpgrade, tvVersion);
    }
    // Example: with tv_content_tip, tv_new and tv_old present but tv_upgrade absent, id is
    // R.id.tv_upgrade here, the message ends in id/tv_upgrade, and tv_version is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
