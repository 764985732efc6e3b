/*
 * Binds the activity_modifydevicename layout, exposing two EditText fields, three TextView fields
 * and one ImageView. Both inflate overloads end in bind, which looks up the six ids in a fixed
 * order and throws NullPointerException naming the first one that resolves to no view. Only when
 * all six are found does the private constructor run, so each public field of a returned binding
 * holds a view. getRoot returns the RelativeLayout given to bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityModifydevicenameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  /**
   * getCode is a TextView field, not a method, and is read like the other fields.
   */
  @NonNull
  public final TextView getCode;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvErrorName;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private ActivityModifydevicenameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etName, @NonNull TextView getCode,
      @NonNull ImageView ivUser, @NonNull TextView tvCommit, @NonNull TextView tvErrorName) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etName = etName;
    this.getCode = getCode;
    this.ivUser = ivUser;
    this.tvCommit = tvCommit;
    this.tvErrorName = tvErrorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifydevicenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifydevicenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_modifydevicename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifydevicenameBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message if it is missing.
    int id;
    // A break from any failed lookup jumps past the return to the throw below.
    missingId: {
      // The order sets which id is reported: with et_code present but et_name and tv_commit both
      // missing, the message names et_name.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      // Casts the root; a view of another type throws ClassCastException here.
      return new ActivityModifydevicenameBinding((RelativeLayout) rootView, etCode, etName, getCode,
          ivUser, tvCommit, tvErrorName);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
