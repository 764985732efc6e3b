/*
 * Binds the four required child views of the item_select_connect_type layout, whose root is a
 * RelativeLayout. inflate creates the layout and passes its root to bind. bind looks up each child
 * by id in a fixed order and builds the holder only when all four are found; otherwise it throws
 * an error naming the first id that is missing.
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

public final class ItemSelectConnectTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconArrow;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvConnectTypeDescription;

  private ItemSelectConnectTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconArrow, @NonNull TextView tvConnectType,
      @NonNull TextView tvConnectTypeDescription) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconArrow = ivIconArrow;
    this.tvConnectType = tvConnectType;
    this.tvConnectTypeDescription = tvConnectTypeDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectConnectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectConnectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_connect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectConnectTypeBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block always reports that exact view.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow;
      ImageView ivIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconArrow == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      TextView tvConnectType = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_connect_type_description;
      TextView tvConnectTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTypeDescription == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ItemSelectConnectTypeBinding((RelativeLayout) rootView, ivIcon, ivIconArrow,
          tvConnectType, tvConnectTypeDescription);
    }
    // Turns the numeric id into its resource name for the message, such as iv_icon when the icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
