/*
 * Binds the dialog_shared layout. bind looks up llQqShare, llWxShare and viewContent beneath the
 * given root and returns a binding only when all three are found; inflate is a shortcut that
 * creates the tree first.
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

public final class DialogSharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llWxShare;

  /**
   * Typed as plain View, so any widget carrying the view_content id is accepted without a type
   * check.
   */
  @NonNull
  public final View viewContent;

  private DialogSharedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQqShare,
      @NonNull LinearLayout llWxShare, @NonNull View viewContent) {
    this.rootView = rootView;
    this.llQqShare = llQqShare;
    this.llWxShare = llWxShare;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharedBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so only one missing id is
      // ever reported per call.
      id = R.id.ll_qq_share;
      LinearLayout llQqShare = ViewBindings.findChildViewById(rootView, id);
      if (llQqShare == null) {
        break missingId;
      }

      id = R.id.ll_wx_share;
      LinearLayout llWxShare = ViewBindings.findChildViewById(rootView, id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root itself is not searched as a child; it is cast and stored directly.
      return new DialogSharedBinding((LinearLayout) rootView, llQqShare, llWxShare, viewContent);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
