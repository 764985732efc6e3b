/*
 * Binds the activity_manage_preset_dialog_layout layout to four typed fields. inflate builds the
 * tree and passes its root to bind, which looks up the child views by id in order and throws
 * NullPointerException naming the first missing one. On success it returns an instance whose
 * fields all hold views and whose getRoot returns the RelativeLayout passed to bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityManagePresetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  /**
   * Typed as RecyclerView, so the view under list_view must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RelativeLayout rlSelectAll;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private ActivityManagePresetDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectAll, @NonNull RecyclerView listView,
      @NonNull LinearLayout llDelete, @NonNull RelativeLayout rlSelectAll) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.listView = listView;
    this.llDelete = llDelete;
    this.rlSelectAll = rlSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePresetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagePresetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the parent only supplies layout params and attaching
    // happens below, where a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage_preset_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagePresetDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, for the error message if it is missing.
    int id;
    // Any null lookup breaks out of this block to the throw; the return is reached only when all
    // four ids resolve.
    missingId: {
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      // The view given to bind must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityManagePresetDialogLayoutBinding((RelativeLayout) rootView, ivSelectAll,
          listView, llDelete, rlSelectAll);
    }
    // Resource name of the first id that failed, for example the list_view id if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
