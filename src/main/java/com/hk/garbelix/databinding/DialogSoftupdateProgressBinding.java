/*
 * Provides typed fields for the dialog_softupdate_progress layout: a ProgressBar and three
 * TextViews found by id under a LinearLayout root. inflate produces the view tree and delegates to
 * bind. bind checks the four ids in order and constructs the binding only if each lookup succeeds;
 * otherwise it throws, naming the first absent id.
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

public final class DialogSoftupdateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar updateProgress;

  @NonNull
  public final TextView updateProgressContent;

  @NonNull
  public final TextView updateProgressSize;

  @NonNull
  public final TextView updateProgressText;

  /**
   * Receives views already verified by bind; it stores references and does no lookups of its own.
   */
  private DialogSoftupdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar updateProgress, @NonNull TextView updateProgressContent,
      @NonNull TextView updateProgressSize, @NonNull TextView updateProgressText) {
    this.rootView = rootView;
    this.updateProgress = updateProgress;
    this.updateProgressContent = updateProgressContent;
    this.updateProgressSize = updateProgressSize;
    this.updateProgressText = updateProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation keeps root as the inflated layout root, since inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_softupdate_progress, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoftupdateProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.update_progress;
      // A view with this id that is not a ProgressBar fails the implicit cast with
      // ClassCastException rather than taking the missing-view path.
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      id = R.id.update_progress_content;
      TextView updateProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressContent == null) {
        break missingId;
      }

      id = R.id.update_progress_size;
      TextView updateProgressSize = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressSize == null) {
        break missingId;
      }

      id = R.id.update_progress_text;
      TextView updateProgressText = ViewBindings.findChildViewById(rootView, id);
      if (updateProgressText == null) {
        break missingId;
      }

      return new DialogSoftupdateProgressBinding((LinearLayout) rootView, updateProgress,
          updateProgressContent, updateProgressSize, updateProgressText);
    }
    // Only the failure path reaches this line; the successful path returned from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
