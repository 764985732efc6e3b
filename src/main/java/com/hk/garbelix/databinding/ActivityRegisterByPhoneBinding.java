/*
 * Holds typed references to the fourteen child views of the activity_register_by_phone layout: a
 * LinearLayout root with EditTexts named input, code and etPwd, a CheckBox named isread, a Button
 * named confirm, ImageViews ivClear, ivClearCode, ivClearPwd and ivEye, plus TextViews and
 * LinearLayouts around them. inflate produces the layout and hands it to bind. bind looks up all
 * fourteen by id, and only when each is found does it build the binding through the private
 * constructor, so every public field is non-null on any returned instance.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityRegisterByPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final EditText input;

  @NonNull
  public final CheckBox isread;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final TextView privacy;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; argument order must match the call in bind, since several neighbouring parameters share
   * a type, for example four ImageViews in a row.
   */
  private ActivityRegisterByPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreement, @NonNull EditText code, @NonNull LinearLayout codeLayout,
      @NonNull Button confirm, @NonNull EditText etPwd, @NonNull TextView getCode,
      @NonNull EditText input, @NonNull CheckBox isread, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearCode, @NonNull ImageView ivClearPwd, @NonNull ImageView ivEye,
      @NonNull LinearLayout layoutAgreement, @NonNull TextView privacy) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.code = code;
    this.codeLayout = codeLayout;
    this.confirm = confirm;
    this.etPwd = etPwd;
    this.getCode = getCode;
    this.input = input;
    this.isread = isread;
    this.ivClear = ivClear;
    this.ivClearCode = ivClearCode;
    this.ivClearPwd = ivClearPwd;
    this.ivEye = ivEye;
    this.layoutAgreement = layoutAgreement;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value for bind; the optional attach
    // follows.
    View root = inflater.inflate(R.layout.activity_register_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterByPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order below; if, say, the first eight succeed and iv_clear is
    // absent, the break leaves id equal to R.id.iv_clear, so the exception names iv_clear and the
    // remaining five ids are never searched.
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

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

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.isread;
      CheckBox isread = ViewBindings.findChildViewById(rootView, id);
      if (isread == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_pwd;
      ImageView ivClearPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast; the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityRegisterByPhoneBinding((LinearLayout) rootView, agreement, code,
          codeLayout, confirm, etPwd, getCode, input, isread, ivClear, ivClearCode, ivClearPwd,
          ivEye, layoutAgreement, privacy);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
