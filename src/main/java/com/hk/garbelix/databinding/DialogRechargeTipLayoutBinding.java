/*
 * Wraps the dialog_recharge_tip_layout view tree in a typed holder. inflate builds the tree from
 * the layout resource and hands its root to bind, which looks up seven required children by id and
 * only then calls the private constructor. A caller may instead pass an already inflated root
 * straight to bind. All fields are final and set once, so each instance reflects the one tree it
 * was bound to.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogRechargeTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView content;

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

  private DialogRechargeTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView change,
      @NonNull TextView content, @NonNull LinearLayout llContent, @NonNull TextView newVersion,
      @NonNull TextView next, @NonNull TextView tvProgress, @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.change = change;
    this.content = content;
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
  public static DialogRechargeTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take the root's layout params from
    // parent without adding it; adding is then done by hand below. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_recharge_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeTipLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DialogRechargeTipLayoutBinding((LinearLayout) rootView, change, content, llContent,
          newVersion, next, tvProgress, updateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
