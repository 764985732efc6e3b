/*
 * Holds the three required children of the activity_cloud_setting layout under its LinearLayout
 * root. bind resolves them, either when called directly or after one of the inflate overloads
 * creates the views, and construction fails as a whole if any child is absent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public final class ActivityCloudSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArror;

  @NonNull
  public final RelativeLayout llClearRecord;

  @NonNull
  public final SwitchButton sbCloudSetting;

  /**
   * Only bind calls this, after checking each argument for null, so the constructor stores the
   * views without validating them.
   */
  private ActivityCloudSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArror,
      @NonNull RelativeLayout llClearRecord, @NonNull SwitchButton sbCloudSetting) {
    this.rootView = rootView;
    this.ivArror = ivArror;
    this.llClearRecord = llClearRecord;
    this.sbCloudSetting = sbCloudSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cloud_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Three lookups run in the order ivArror, llClearRecord, sbCloudSetting; when the block is
    // left, id always holds the ID of the lookup that was in progress.
    missingId: {
      id = R.id.iv_arror;
      ImageView ivArror = ViewBindings.findChildViewById(rootView, id);
      if (ivArror == null) {
        break missingId;
      }

      id = R.id.ll_clear_record;
      RelativeLayout llClearRecord = ViewBindings.findChildViewById(rootView, id);
      if (llClearRecord == null) {
        break missingId;
      }

      id = R.id.sb_cloud_setting;
      SwitchButton sbCloudSetting = ViewBindings.findChildViewById(rootView, id);
      if (sbCloudSetting == null) {
        break missingId;
      }

      // The root is cast, not looked up, so passing a view that is not a LinearLayout throws
      // ClassCastException even when all three children exist.
      return new ActivityCloudSettingBinding((LinearLayout) rootView, ivArror, llClearRecord,
          sbCloudSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
