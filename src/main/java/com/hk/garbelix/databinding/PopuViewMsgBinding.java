/*
 * Binds the popu_view_msg layout, whose LinearLayout root also serves as llDetailType, together
 * with its required RecyclerView. inflate always inflates without attaching and then adds the root
 * itself, so bind sees the same tree either way.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class PopuViewMsgBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llDetailType;

  public final RecyclerView rvMsgContent;

  private PopuViewMsgBinding(LinearLayout rootView, LinearLayout llDetailType,
      RecyclerView rvMsgContent) {
    this.rootView = rootView;
    this.llDetailType = llDetailType;
    this.rvMsgContent = rvMsgContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopuViewMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopuViewMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root. When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.popu_view_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopuViewMsgBinding bind(View rootView) {
    // llDetailType is the root view itself, not a child lookup, so it can never be missing. A root
    // that is not a LinearLayout throws ClassCastException here.
    LinearLayout llDetailType = (LinearLayout) rootView;

    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_msg_content;
      RecyclerView rvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMsgContent == null) {
        break missingId;
      }

      return new PopuViewMsgBinding((LinearLayout) rootView, llDetailType, rvMsgContent);
    }
    // Reached only after a break. id still holds the lookup that failed, for example
    // R.id.rv_msg_content, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
