/*
 * Binds a list-row layout whose LinearLayout root holds an arrow, a delete area, an icon, two
 * state images and a text view. inflate expands the resource, optionally attaches it, and calls
 * bind. bind looks up six children by id, while llContent is taken from the root itself rather
 * than searched for. If any of the six is absent, bind throws naming the first one missing in
 * lookup order.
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

@SuppressWarnings("unused")
public final class LinearItemTextPicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A RelativeLayout container at R.id.delete, separate from the ivDelete image.
   */
  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as the root returned by getRoot, because bind assigns the root view rather than a
   * looked-up child.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textView;

  private LinearItemTextPicLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout delete, @NonNull ImageView icon, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llContent, @NonNull TextView textView) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.delete = delete;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.ivSelect = ivSelect;
    this.llContent = llContent;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemTextPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearItemTextPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The explicit addView that follows requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.linear_item_text_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearItemTextPicLayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // Lookups stop at the first absent id. For example, with arrow and delete present but icon
    // missing, id holds R.id.icon when the block is left, and the exception names icon without
    // checking the later ids.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No id check happens here, so llContent can never be the one reported missing. A root that
      // is not a LinearLayout throws ClassCastException between the iv_select and textView
      // lookups.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.textView;
      // The id is R.id.textView, in camel case unlike the other ids. The found view must be a
      // TextView.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LinearItemTextPicLayoutBinding((LinearLayout) rootView, arrow, delete, icon,
          ivDelete, ivSelect, llContent, textView);
    }
    // Reached only through break, when id names one of the six looked-up children. The resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
