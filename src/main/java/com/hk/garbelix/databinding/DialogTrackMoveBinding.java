/*
 * Binds the dialog_track_move layout, which needs a single child: the SwitchButton with id
 * cil_track_move under a LinearLayout root. inflate creates the tree, and bind checks for that
 * child before constructing the binding.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public final class DialogTrackMoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton cilTrackMove;

  private DialogTrackMoveBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton cilTrackMove) {
    this.rootView = rootView;
    this.cilTrackMove = cilTrackMove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_track_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root even when it was added to parent, so getRoot returns the
    // inflated root, not parent.
    return bind(root);
  }

  @NonNull
  public static DialogTrackMoveBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cil_track_move;
      // SwitchButton is a project widget; if the id belongs to another view type, the assignment
      // throws ClassCastException.
      SwitchButton cilTrackMove = ViewBindings.findChildViewById(rootView, id);
      if (cilTrackMove == null) {
        break missingId;
      }

      return new DialogTrackMoveBinding((LinearLayout) rootView, cilTrackMove);
    }
    // With only one lookup, reaching this line always means cil_track_move was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
