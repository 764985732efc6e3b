/*
 * Binds view_low_recharge: a RelativeLayout root holding an ImageView and a TextView. inflate
 * builds the tree and passes it to bind. bind finds both children by id and builds the binding, or
 * throws NullPointerException naming the first id not found.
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

/**
 * 充值提示的布局
 */
public final class ViewLowRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as an ImageView, the same type that bind requests for tv_recharge_close.
   */
  @NonNull
  public final ImageView tvRechargeClose;

  @NonNull
  public final TextView tvShowRecharge;

  private ViewLowRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tvRechargeClose, @NonNull TextView tvShowRecharge) {
    this.rootView = rootView;
    this.tvRechargeClose = tvRechargeClose;
    this.tvShowRecharge = tvShowRecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLowRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLowRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. addView does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_low_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLowRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so after a break it is the id that returned null. For
    // example, it is R.id.tv_show_recharge when only the text view is missing.
    missingId:
    {
      id = R.id.tv_recharge_close;
      ImageView tvRechargeClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeClose == null) {
        break missingId;
      }

      id = R.id.tv_show_recharge;
      TextView tvShowRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRecharge == null) {
        break missingId;
      }

      return new ViewLowRechargeBinding((RelativeLayout) rootView, tvRechargeClose,
          tvShowRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
