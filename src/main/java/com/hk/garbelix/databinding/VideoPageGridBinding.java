/*
 * Binds the video_page_grid item: a CustomRelativeLayout root holding four ImageViews and three
 * TextViews reached by id. inflate builds the item and passes it to bind. bind looks up the seven
 * children in a fixed order and, after the first seven lookups, casts the root. It throws a
 * missing-view exception naming the first id not found. llContent is not a child at all: it is the
 * root itself, so getRoot and llContent return the same object.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomRelativeLayout;

public final class VideoPageGridBinding implements ViewBinding {
  /**
   * The same object as llContent; both are set from the one rootView passed to bind.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final TextView itemVideoIsonline;

  @NonNull
  public final ImageView itemVideoIsonlineRound;

  @NonNull
  public final TextView itemVideoName;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo4gStatu;

  /**
   * Filled from the root cast, not from an id lookup, so it always refers to the layout root.
   */
  @NonNull
  public final CustomRelativeLayout llContent;

  @NonNull
  public final TextView tvVideo4gStatu;

  /**
   * Positional arguments, with four ImageViews and three TextViews side by side; the order here
   * must match the call in bind, or views end up in the wrong fields without a compile error.
   */
  private VideoPageGridBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView itemPic, @NonNull TextView itemVideoIsonline,
      @NonNull ImageView itemVideoIsonlineRound, @NonNull TextView itemVideoName,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShare, @NonNull ImageView ivVideo4gStatu,
      @NonNull CustomRelativeLayout llContent, @NonNull TextView tvVideo4gStatu) {
    this.rootView = rootView;
    this.itemPic = itemPic;
    this.itemVideoIsonline = itemVideoIsonline;
    this.itemVideoIsonlineRound = itemVideoIsonlineRound;
    this.itemVideoName = itemVideoName;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.ivVideo4gStatu = ivVideo4gStatu;
    this.llContent = llContent;
    this.tvVideo4gStatu = tvVideo4gStatu;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; the root is added to it
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_page_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPageGridBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is missing.
    int id;
    // Each step sets id before it looks up, so when a step breaks out, id names the view that was
    // not found, and every later lookup is skipped.
    missingId: {
      id = R.id.item_pic;
      // The lookup result is cast to the declared type, so a view with this id of another type
      // raises ClassCastException rather than the missing-view exception.
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.item_video_isonline;
      TextView itemVideoIsonline = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoIsonline == null) {
        break missingId;
      }

      id = R.id.item_video_isonline_round;
      ImageView itemVideoIsonlineRound = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoIsonlineRound == null) {
        break missingId;
      }

      id = R.id.item_video_name;
      TextView itemVideoName = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoName == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video_4g_statu;
      ImageView ivVideo4gStatu = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo4gStatu == null) {
        break missingId;
      }

      // The cast comes after the iv_video_4g_statu lookup and before the tv_video_4g_statu lookup.
      // If the root is not a CustomRelativeLayout, ClassCastException is thrown here once the
      // first seven lookups have passed, and tv_video_4g_statu is not checked.
      CustomRelativeLayout llContent = (CustomRelativeLayout) rootView;

      // Last lookup. If only this view is missing, id stays R.id.tv_video_4g_statu and the message
      // names it.
      id = R.id.tv_video_4g_statu;
      TextView tvVideo4gStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo4gStatu == null) {
        break missingId;
      }

      // The root is passed twice in effect: as rootView through this cast and as llContent through
      // the earlier one.
      return new VideoPageGridBinding((CustomRelativeLayout) rootView, itemPic, itemVideoIsonline,
          itemVideoIsonlineRound, itemVideoName, ivSetting, ivShare, ivVideo4gStatu, llContent,
          tvVideo4gStatu);
    }
    // The failing id becomes a name in package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
