/*
 * Binds the views of a two-text list row. inflate creates the row from
 * R.layout.single_text_list_item2, and bind finds the desc and select_tv TextViews under the
 * LinearLayout root and keeps them in final fields for the caller.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class SingleTextListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView selectTv;

  private SingleTextListItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.desc = desc;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_text_list_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root. The children are looked up in order and the
   * first absent one ends the block; a root of another type makes the final cast throw
   * ClassCastException.
   */
  @NonNull
  public static SingleTextListItem2Binding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      return new SingleTextListItem2Binding((LinearLayout) rootView, desc, selectTv);
    }
    // Reached only when a lookup failed. For example, if desc is found but select_tv is not, id
    // still holds R.id.select_tv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
