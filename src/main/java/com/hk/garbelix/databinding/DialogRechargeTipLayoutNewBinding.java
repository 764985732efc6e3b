/*
 * Binds the dialog_recharge_tip_layout_new view tree to typed fields. Either inflate creates the
 * tree and forwards its root to bind, or a caller binds an existing root directly. bind then
 * resolves nine required children, from change through update_progress, and builds the instance
 * only if all are present. Compared with the layout bound in DialogRechargeTipLayoutBinding it
 * adds ivClose and llClose.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogRechargeTipLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ProgressBar updateProgress;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private DialogRechargeTipLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView change, @NonNull TextView content, @NonNull ImageView ivClose,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llContent, @NonNull TextView newVersion,
      @NonNull TextView next, @NonNull TextView tvProgress, @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.change = change;
    this.content = content;
    this.ivClose = ivClose;
    this.llClose = llClose;
    this.llContent = llContent;
    this.newVersion = newVersion;
    this.next = next;
    this.tvProgress = tvProgress;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeTipLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeTipLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recharge_tip_layout_new, parent, false);
    if (attachToParent) {
      // Attaching only after inflation means bind below still receives the layout's own root
      // rather than the parent. A null parent with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeTipLayoutNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.change;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The assignment casts the result to TextView, so an id that exists on a different
      // widget type throws ClassCastException instead of reaching the missing-view error.
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      return new DialogRechargeTipLayoutNewBinding((LinearLayout) rootView, change, content, ivClose,
          llClose, llContent, newVersion, next, tvProgress, updateProgress);
    }
    // Reached only after a break. id then holds the first id in lookup order that was not found,
    // and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
