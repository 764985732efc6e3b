/*
 * Holds typed references to eight views of the dialog_recharge_dialog layout under a LinearLayout
 * root: two LinearLayout containers, two images and four text views. Each inflate overload ends in
 * bind, which resolves the ids from iv_close to tv_recharge_title one after another. Bind builds
 * the holder only when all eight are present. A missing one ends the lookup, and its resource name
 * goes into a NullPointerException.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogRechargeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDeviceId;

  /**
   * An ImageView. Bind assigns the tv_device_type view as one, so a TextView under that id would
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView tvDeviceType;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRechargeContent;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Private; bind creates the holder only after all eight lookups succeed.
   */
  private DialogRechargeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llContent, @NonNull TextView tvDeviceId,
      @NonNull ImageView tvDeviceType, @NonNull TextView tvPay, @NonNull TextView tvRechargeContent,
      @NonNull TextView tvRechargeTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.llContent = llContent;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceType = tvDeviceType;
    this.tvPay = tvPay;
    this.tvRechargeContent = tvRechargeContent;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The explicit addView below does the
    // attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_recharge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides the report: with both ll_content and tv_pay missing, the block exits at
    // the third lookup and names ll_content.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      ImageView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_recharge_content;
      TextView tvRechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeContent == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException instead
      // of a missing-view error.
      return new DialogRechargeDialogBinding((LinearLayout) rootView, ivClose, llClose, llContent,
          tvDeviceId, tvDeviceType, tvPay, tvRechargeContent, tvRechargeTitle);
    }
    // getResourceName yields the full name, for example com.hk.garbelix:id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
