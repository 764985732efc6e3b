/*
 * Binds the layout_titlebar resource, a RelativeLayout root with thirteen views found by ID: six
 * ImageViews, two LinearLayouts and five TextViews. Both inflate overloads inflate the resource
 * and pass its root to bind. bind searches the IDs one after another, stops at the first that is
 * not found and throws, and otherwise hands all thirteen views to the private constructor. Every
 * public field is therefore non-null on any instance that exists.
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

public final class LayoutTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icoBack;

  @NonNull
  public final ImageView icoOpenOss;

  @NonNull
  public final ImageView icoRemind;

  @NonNull
  public final ImageView ivTopSelect;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout operateIco;

  /**
   * A TextView, unlike rightIco below, which is an ImageView; the view types in the layout must
   * match these declared types or bind throws ClassCastException.
   */
  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ImageView rightIco;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final ImageView titleBackground;

  /**
   * Distinct from tvTitle: bound to the ID titleview, while tvTitle is bound to tv_title.
   */
  @NonNull
  public final TextView titleview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopSelect;

  /**
   * Private; the argument order matches the order of lookups in bind.
   */
  private LayoutTitlebarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icoBack,
      @NonNull ImageView icoOpenOss, @NonNull ImageView icoRemind, @NonNull ImageView ivTopSelect,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout operateIco, @NonNull TextView rightBtn,
      @NonNull ImageView rightIco, @NonNull TextView subTitleView,
      @NonNull ImageView titleBackground, @NonNull TextView titleview, @NonNull TextView tvTitle,
      @NonNull TextView tvTopSelect) {
    this.rootView = rootView;
    this.icoBack = icoBack;
    this.icoOpenOss = icoOpenOss;
    this.icoRemind = icoRemind;
    this.ivTopSelect = ivTopSelect;
    this.llAdd = llAdd;
    this.operateIco = operateIco;
    this.rightBtn = rightBtn;
    this.rightIco = rightIco;
    this.subTitleView = subTitleView;
    this.titleBackground = titleBackground;
    this.titleview = titleview;
    this.tvTitle = tvTitle;
    this.tvTopSelect = tvTopSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than the parent,
    // which is what bind needs; attaching follows explicitly.
    View root = inflater.inflate(R.layout.layout_titlebar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so on break id names the missing view; with
    // several missing, the one searched first, starting at ico_back, is reported.
    missingId: {
      id = R.id.ico_back;
      ImageView icoBack = ViewBindings.findChildViewById(rootView, id);
      if (icoBack == null) {
        break missingId;
      }

      id = R.id.ico_open_oss;
      ImageView icoOpenOss = ViewBindings.findChildViewById(rootView, id);
      if (icoOpenOss == null) {
        break missingId;
      }

      id = R.id.ico_remind;
      ImageView icoRemind = ViewBindings.findChildViewById(rootView, id);
      if (icoRemind == null) {
        break missingId;
      }

      id = R.id.iv_top_select;
      ImageView ivTopSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSelect == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.operate_ico;
      LinearLayout operateIco = ViewBindings.findChildViewById(rootView, id);
      if (operateIco == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_ico;
      ImageView rightIco = ViewBindings.findChildViewById(rootView, id);
      if (rightIco == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      TextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.title_background;
      ImageView titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      id = R.id.titleview;
      TextView titleview = ViewBindings.findChildViewById(rootView, id);
      if (titleview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_select;
      TextView tvTopSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutTitlebarBinding((RelativeLayout) rootView, icoBack, icoOpenOss, icoRemind,
          ivTopSelect, llAdd, operateIco, rightBtn, rightIco, subTitleView, titleBackground,
          titleview, tvTitle, tvTopSelect);
    }
    // Converts the failing ID into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
