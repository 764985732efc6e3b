/*
 * Gathers the views of R.layout.layout_dev_attributes into one object, with a LinearLayout root
 * and ten required descendants. Both inflate overloads end in bind, so every instance comes from
 * the same lookup path. bind looks up each child ID in a fixed order and either builds the object
 * or throws at the first ID it cannot find. All fields are final and set once in the private
 * constructor, so a binding stays tied to the single view tree it was built from.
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
import com.hk.garbelix.widget.view.SwitchButton;

public final class LayoutDevAttributesBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final SwitchButton toggleBtn;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  private LayoutDevAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLay, @NonNull ImageView ivRedDot, @NonNull ImageView titleImage,
      @NonNull SwitchButton toggleBtn, @NonNull LinearLayout toggleLayout,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvValue,
      @NonNull View vBottomLine, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.itemLay = itemLay;
    this.ivRedDot = ivRedDot;
    this.titleImage = titleImage;
    this.toggleBtn = toggleBtn;
    this.toggleLayout = toggleLayout;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater makes no layout params for the root, and the root stays detached.
   */
  @NonNull
  public static LayoutDevAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. With true, LayoutInflater would
    // return parent instead, and bind would search and cast the wrong view. The parent is still
    // passed so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.layout_dev_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevAttributesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the failing ID.
    // The return at the end is reached only when all ten views are found.
    missingId: {
      id = R.id.item_lay;
      // findChildViewById returns null when no view under rootView has the ID. Its generic result
      // is cast to the declared type here, so a view of some other class under this ID throws
      // ClassCastException instead.
      LinearLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.toggle_btn;
      SwitchButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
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

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new LayoutDevAttributesBinding((LinearLayout) rootView, itemLay, ivRedDot, titleImage,
          toggleBtn, toggleLayout, tvSubTitle, tvTitle, tvValue, vBottomLine, vTopLine);
    }
    // getResourceName gives the full name, such as "com.hk.garbelix:id/tv_value" when only tv_value
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
