/*
 * Binds the dialog_update_app layout's four TextViews (tvContent, tvTitle, tvUpdataLeave,
 * tvUpdataNow) to final fields. inflate builds the tree from the layout resource and calls bind.
 * bind resolves each child by id in sequence and creates the binding only when none is missing.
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

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdataLeave;

  @NonNull
  public final TextView tvUpdataNow;

  /**
   * Every parameter is non-null because bind breaks out before this call on any null lookup.
   */
  private DialogUpdateAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdataLeave, @NonNull TextView tvUpdataNow) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdataLeave = tvUpdataLeave;
    this.tvUpdataNow = tvUpdataNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the new root outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the hierarchy is changed only by the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_content;
      // Order matters only for the error: if both tv_content and tv_title were absent, tv_content
      // would be the one reported.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updata_leave;
      TextView tvUpdataLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataLeave == null) {
        break missingId;
      }

      id = R.id.tv_updata_now;
      TextView tvUpdataNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataNow == null) {
        break missingId;
      }

      // The root is stored as a LinearLayout; another root type throws ClassCastException.
      return new DialogUpdateAppBinding((LinearLayout) rootView, tvContent, tvTitle, tvUpdataLeave,
          tvUpdataNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
