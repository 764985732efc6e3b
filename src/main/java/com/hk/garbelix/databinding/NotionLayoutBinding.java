/*
 * Gives typed access to the views of the notion_layout resource, so callers do not repeat ID
 * lookups. Both inflate overloads create the view tree and pass its root to bind. bind looks up
 * five child views by ID and builds the holder, and it also works on a tree that was inflated
 * elsewhere. The root must be a LinearLayout because bind casts it. All fields are set once in the
 * private constructor.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class NotionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMsgType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgType;

  private NotionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMsgType, @NonNull LinearLayout llContent,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMsgType = ivMsgType;
    this.llContent = llContent;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgType = tvMsgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no layout parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater only uses the parent to build layout parameters.
    // The root is added by hand below when asked, so bind always sees the same root either way.
    View root = inflater.inflate(R.layout.notion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      // IDs are checked in a fixed order, so if both iv_close and tv_msg_type are absent the
      // exception names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_msg_type;
      ImageView ivMsgType = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgType == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_type;
      TextView tvMsgType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgType == null) {
        break missingId;
      }

      // The cast means a tree whose root is not a LinearLayout throws ClassCastException here,
      // even when all five children were found.
      return new NotionLayoutBinding((LinearLayout) rootView, ivClose, ivMsgType, llContent,
          tvMsgContent, tvMsgType);
    }
    // getResourceName turns the first missing ID into its full package:type/entry name, which
    // becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
