/*
 * Binds R.layout.layout_dev_attributes_new, a RelativeLayout root with six required descendants,
 * into final fields. inflate creates the view tree and hands its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind checks the IDs one by one in a fixed order, so the
 * thrown message always names the first absent view in that order, not all of them.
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

public final class LayoutDevAttributesNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArror;

  @NonNull
  public final LinearLayout llLayoutSwitch;

  @NonNull
  public final SwitchButton sbBtn;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutDevAttributesNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArror, @NonNull LinearLayout llLayoutSwitch,
      @NonNull SwitchButton sbBtn, @NonNull ImageView titleImage, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArror = ivArror;
    this.llLayoutSwitch = llLayoutSwitch;
    this.sbBtn = sbBtn;
    this.titleImage = titleImage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevAttributesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevAttributesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and bound.
    // Attaching happens afterwards through addView, only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_dev_attributes_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevAttributesNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: iv_arror, ll_layout_switch, sb_btn, title_image,
    // tv_sub_title, tv_title. If sb_btn and tv_title are both absent, the break at sb_btn stops
    // the checks, and the message names sb_btn only.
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

      id = R.id.sb_btn;
      SwitchButton sbBtn = ViewBindings.findChildViewById(rootView, id);
      if (sbBtn == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the null checks above and the cast of the root to RelativeLayout have to pass before
      // an instance exists.
      return new LayoutDevAttributesNewBinding((RelativeLayout) rootView, ivArror, llLayoutSwitch,
          sbBtn, titleImage, tvSubTitle, tvTitle);
    }
    // The resource name comes from the ID of the failed lookup, because every break leaves id set
    // to that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
