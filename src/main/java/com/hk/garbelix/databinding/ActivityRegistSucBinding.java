/*
 * Binds the activity_regist_suc layout, whose root is a RelativeLayout, to one ImageView and three
 * TextViews. inflate builds the layout and calls bind, which finds the four views by id in order
 * and returns them together with the root, or throws naming the first one missing.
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

public final class ActivityRegistSucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivRegistNum;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvGotoLogin;

  private ActivityRegistSucBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView ivRegistNum, @NonNull TextView ivTitle, @NonNull TextView tvGotoLogin) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRegistNum = ivRegistNum;
    this.ivTitle = ivTitle;
    this.tvGotoLogin = tvGotoLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by inflate itself, so the RelativeLayout root comes back for bind; addView
    // below does the attaching when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_regist_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistSucBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivIcon, ivRegistNum, ivTitle, tvGotoLogin; if only tvGotoLogin is missing, id ends
    // as R.id.tv_goto_login and its resource name from getResourceName is in the message.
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

      id = R.id.tv_goto_login;
      TextView tvGotoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLogin == null) {
        break missingId;
      }

      // This cast requires rootView to be a RelativeLayout, matching getRoot's return type.
      return new ActivityRegistSucBinding((RelativeLayout) rootView, ivIcon, ivRegistNum, ivTitle,
          tvGotoLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
