/*
 * Wraps the views of the activity_forget_suc layout: inflate builds the tree and bind collects its
 * children into the private constructor. Four children are looked up by id, and the first missing
 * one makes bind throw; the fifth field is the root itself.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityForgetSucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivRegistNum;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final RelativeLayout reCotnent;

  @NonNull
  public final TextView tvGotoLogin;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityForgetSucBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView ivRegistNum, @NonNull TextView ivTitle,
      @NonNull RelativeLayout reCotnent, @NonNull TextView tvGotoLogin) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRegistNum = ivRegistNum;
    this.ivTitle = ivTitle;
    this.reCotnent = reCotnent;
    this.tvGotoLogin = tvGotoLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetSucBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving this labeled block early skips the return with id set to the lookup that failed.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_regist_num;
      TextView ivRegistNum = ViewBindings.findChildViewById(rootView, id);
      if (ivRegistNum == null) {
        break missingId;
      }

      id = R.id.iv_title;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // reCotnent is the root view itself, so it needs no lookup and no null check, and it ends up
      // in the same object as rootView.
      RelativeLayout reCotnent = (RelativeLayout) rootView;

      id = R.id.tv_goto_login;
      TextView tvGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLogin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast, and the one above, fails.
      return new ActivityForgetSucBinding((RelativeLayout) rootView, ivIcon, ivRegistNum, ivTitle,
          reCotnent, tvGotoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
