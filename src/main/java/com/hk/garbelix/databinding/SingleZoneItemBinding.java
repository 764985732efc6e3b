/*
 * Binds a zone row from R.layout.single_zone_item: an icon, a name text and a selection text under
 * a RelativeLayout root. bind resolves the three children by ID in that order and reuses the root
 * as reContent; inflate only creates the tree and delegates to bind.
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

public final class SingleZoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the root itself, not a separate child, so reContent and getRoot() refer to one object.
   */
  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView selectName;

  @NonNull
  public final TextView selectTv;

  private SingleZoneItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout reContent, @NonNull TextView selectName, @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.reContent = reContent;
    this.selectName = selectName;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when one fails the labelled block is left with id
   * naming that child. For example, a row missing only select_name throws with that name, and
   * select_tv is never searched.
   */
  @NonNull
  public static SingleZoneItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The cast runs before the later lookups; a root of another type throws ClassCastException
      // here, before select_name is checked.
      RelativeLayout relLayout = (RelativeLayout) rootView;

      id = R.id.select_name;
      TextView selectName = ViewBindings.findChildViewById(rootView, id);
      if (selectName == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      return new SingleZoneItemBinding((RelativeLayout) rootView, ivIcon, relLayout, selectName,
          selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
