/*
 * Collects the three NewConfigItemLayout children of the activity_common_setting layout, rooted in
 * a ConstraintLayout, into one object. Instances come only from bind, which the inflate overloads
 * call after inflating. Every child must be found, or no binding is returned.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NewConfigItemLayout;

public final class ActivityCommonSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields share one type, so they are told apart only by the ID that bind matched for
   * each; swapping the IDs in the layout would swap the fields without any error.
   */
  @NonNull
  public final NewConfigItemLayout ncilEventSetting;

  @NonNull
  public final NewConfigItemLayout ncilMsgSetting;

  @NonNull
  public final NewConfigItemLayout ncilPlaybackModel;

  private ActivityCommonSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewConfigItemLayout ncilEventSetting, @NonNull NewConfigItemLayout ncilMsgSetting,
      @NonNull NewConfigItemLayout ncilPlaybackModel) {
    this.rootView = rootView;
    this.ncilEventSetting = ncilEventSetting;
    this.ncilMsgSetting = ncilMsgSetting;
    this.ncilPlaybackModel = ncilPlaybackModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks ncil_event_setting, then ncil_msg_setting, then ncil_playback_model, and stops at the
    // first one that is absent.
    missingId: {
      id = R.id.ncil_event_setting;
      NewConfigItemLayout ncilEventSetting = ViewBindings.findChildViewById(rootView, id);
      if (ncilEventSetting == null) {
        break missingId;
      }

      id = R.id.ncil_msg_setting;
      NewConfigItemLayout ncilMsgSetting = ViewBindings.findChildViewById(rootView, id);
      if (ncilMsgSetting == null) {
        break missingId;
      }

      id = R.id.ncil_playback_model;
      NewConfigItemLayout ncilPlaybackModel = ViewBindings.findChildViewById(rootView, id);
      if (ncilPlaybackModel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; because all three share a
      // type, a reordering here would still compile but assign the wrong views to the fields.
      return new ActivityCommonSettingBinding((ConstraintLayout) rootView, ncilEventSetting,
          ncilMsgSetting, ncilPlaybackModel);
    }
    // For example, with ncil_msg_setting absent, id still holds that ID and the message ends in
    // id/ncil_msg_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
