/*
 * Wraps the views of the activity_forgotpassword layout: inflate builds the tree and passes its
 * root to bind, which looks up eleven children by id and hands them with the root to the private
 * constructor. Lookups run in a fixed order and stop at the first missing view, which is then
 * reported, so a binding is only created when the layout holds every view listed.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityForgotpasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText emailAndPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivResetPwd;

  @NonNull
  public final Button nextStep;

  /**
   * Private and only reached from bind, so each of the eleven view fields plus the root holds a
   * view that was actually found.
   */
  private ActivityForgotpasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText code,
      @NonNull LinearLayout codeLayout, @NonNull LinearLayout editLayout,
      @NonNull EditText emailAndPhone, @NonNull EditText etPwd, @NonNull TextView getCode,
      @NonNull ImageView ivClearCode, @NonNull ImageView ivEye, @NonNull ImageView ivPwd,
      @NonNull ImageView ivResetPwd, @NonNull Button nextStep) {
    this.rootView = rootView;
    this.code = code;
    this.codeLayout = codeLayout;
    this.editLayout = editLayout;
    this.emailAndPhone = emailAndPhone;
    this.etPwd = etPwd;
    this.getCode = getCode;
    this.ivClearCode = ivClearCode;
    this.ivEye = ivEye;
    this.ivPwd = ivPwd;
    this.ivResetPwd = ivResetPwd;
    this.nextStep = nextStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_forgotpassword, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotpasswordBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return below; id then
    // still holds the id that failed. Example: if code_layout is absent, code is found first, then
    // R.id.code_layout fails and is what gets reported.
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.email_and_phone;
      EditText emailAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (emailAndPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_reset_pwd;
      ImageView ivResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPwd == null) {
        break missingId;
      }

      id = R.id.next_step;
      Button nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type fails here
      // with a ClassCastException rather than being reported as a missing view.
      return new ActivityForgotpasswordBinding((RelativeLayout) rootView, code, codeLayout,
          editLayout, emailAndPhone, etPwd, getCode, ivClearCode, ivEye, ivPwd, ivResetPwd,
          nextStep);
    }
    // getResourceName turns the integer id into its full resource name, so the message points at
    // the view to add to the layout instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
