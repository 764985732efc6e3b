/*
 * Binds the activity_share_detail layout, whose LinearLayout root contains two LinearLayouts,
 * ll_account and ll_scan. The inflate overloads pass the inflated root to bind. bind checks both
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * Instances come only from bind, so both child fields are present whenever a binding exists.
 */
public final class ActivityShareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llScan;

  private ActivityShareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llScan) {
    this.rootView = rootView;
    this.llAccount = llAccount;
    this.llScan = llScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned; it is added to parent below when
    // requested.
    View root = inflater.inflate(R.layout.activity_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If ll_account is missing, the error names it even when ll_scan is missing too, because it is
   * checked first.
   */
  @NonNull
  public static ActivityShareDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so the break carries the failing id out of the block.
    missingId: {
      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      // The root must be a LinearLayout; that cast is checked only after both children are found.
      return new ActivityShareDetailBinding((LinearLayout) rootView, llAccount, llScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
