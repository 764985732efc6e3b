/*
 * Binds the activity_msg_setting layout, whose root is a LinearLayout holding five required
 * children, one of them a SwitchButton. The inflate overloads create the tree and delegate to
 * bind. bind checks each id in turn and throws NullPointerException with the resource name of the
 * first absent view; otherwise it passes all five to the private constructor. getRoot returns the
 * LinearLayout given to bind.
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
import com.hk.garbelix.widget.view.SwitchButton;

public final class ActivityMsgSettingBinding implements ViewBinding {
  /**
   * Separate from llLayoutSwitch: this is the view bind received, not one found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArror;

  @NonNull
  public final LinearLayout llLayoutSwitch;

  @NonNull
  public final RelativeLayout rlNotice;

  /**
   * The view under sb_btn must be a SwitchButton or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton sbBtn;

  @NonNull
  public final TextView tvArror;

  private ActivityMsgSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArror,
      @NonNull LinearLayout llLayoutSwitch, @NonNull RelativeLayout rlNotice,
      @NonNull SwitchButton sbBtn, @NonNull TextView tvArror) {
    this.rootView = rootView;
    this.ivArror = ivArror;
    this.llLayoutSwitch = llLayoutSwitch;
    this.rlNotice = rlNotice;
    this.sbBtn = sbBtn;
    this.tvArror = tvArror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches, and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgSettingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message if it is missing.
    int id;
    // Each lookup below either yields a view or breaks to the throw; all five must succeed to
    // reach the return.
    missingId: {
      id = R.id.iv_arror;
      ImageView ivArror = ViewBindings.findChildViewById(rootView, id);
      if (ivArror == null) {
        break missingId;
      }

      id = R.id.ll_layout_switch;
      LinearLayout llLayoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutSwitch == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.sb_btn;
      SwitchButton sbBtn = ViewBindings.findChildViewById(rootView, id);
      if (sbBtn == null) {
        break missingId;
      }

      id = R.id.tv_arror;
      TextView tvArror = ViewBindings.findChildViewById(rootView, id);
      if (tvArror == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMsgSettingBinding((LinearLayout) rootView, ivArror, llLayoutSwitch,
          rlNotice, sbBtn, tvArror);
    }
    // Names the first id that failed, turning the int into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
