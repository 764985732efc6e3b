/*
 * Wraps the views of the activity_forget_pwd layout: inflate builds the view tree and passes its
 * root to bind, which looks up each of eight children by id and hands them to the private
 * constructor. A binding only exists when every child was found; otherwise bind throws before any
 * object is created.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeAgain;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwdAgain;

  @NonNull
  public final EditText loginPass;

  @NonNull
  public final TextView resetMsg;

  @NonNull
  public final Button submit;

  /**
   * Private, so bind is the only way in and every field is guaranteed non-null.
   */
  private ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etPwdAgain,
      @NonNull ImageView ivEye, @NonNull ImageView ivEyeAgain, @NonNull ImageView ivPwd,
      @NonNull ImageView ivPwdAgain, @NonNull EditText loginPass, @NonNull TextView resetMsg,
      @NonNull Button submit) {
    this.rootView = rootView;
    this.etPwdAgain = etPwdAgain;
    this.ivEye = ivEye;
    this.ivEyeAgain = ivEyeAgain;
    this.ivPwd = ivPwd;
    this.ivPwdAgain = ivPwdAgain;
    this.loginPass = loginPass;
    this.resetMsg = resetMsg;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below, which makes a non-null parent
    // a precondition whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing child breaks out of this labeled block, skipping the return; id still holds the id
    // that failed, for example R.id.iv_eye when that view is absent, and the code after the block
    // turns it into a name.
    missingId: {
      id = R.id.et_pwd_again;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_eye_again;
      ImageView ivEyeAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeAgain == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_pwd_again;
      ImageView ivPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdAgain == null) {
        break missingId;
      }

      id = R.id.loginPass;
      EditText loginPass = ViewBindings.findChildViewById(rootView, id);
      if (loginPass == null) {
        break missingId;
      }

      id = R.id.reset_msg;
      TextView resetMsg = ViewBindings.findChildViewById(rootView, id);
      if (resetMsg == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a different root type fails here
      // with a ClassCastException.
      return new ActivityForgetPwdBinding((LinearLayout) rootView, etPwdAgain, ivEye, ivEyeAgain,
          ivPwd, ivPwdAgain, loginPass, resetMsg, submit);
    }
    // getResourceName gives the full resource name rather than the raw integer, so the message
    // names the view to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
