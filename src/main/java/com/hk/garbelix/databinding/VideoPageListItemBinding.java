/*
 * Binds the video_page_list_item row: a CustomRelativeLayout root holding nineteen child views
 * found by id. These are six ImageViews, four TextViews, two RelativeLayouts and six
 * LinearLayouts, with ll_content one of those LinearLayouts. inflate builds the row and passes it
 * to bind. bind resolves the children one at a time in a fixed order and throws at the first one
 * not found, naming it. It fills reContent by casting the root rather than by lookup, so getRoot
 * and reContent return the same object.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomRelativeLayout;

public final class VideoPageListItemBinding implements ViewBinding {
  /**
   * The same object as reContent; both come from the rootView passed to bind.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView itemNewRecord;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final ImageView itemPicSignal;

  /**
   * Looked up as a RelativeLayout, so the view with id item_pic_view must be one.
   */
  @NonNull
  public final RelativeLayout itemPicView;

  @NonNull
  public final ImageView itemShare2;

  @NonNull
  public final TextView itemVideoIsonline;

  @NonNull
  public final TextView itemVideoIsonline2;

  @NonNull
  public final ImageView itemVideoIsonlineRound;

  /**
   * Also a RelativeLayout; the two RelativeLayout fields share a type and must not be swapped in
   * the constructor call.
   */
  @NonNull
  public final RelativeLayout itemVideoMenu;

  @NonNull
  public final TextView itemVideoName;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo4gStatu;

  @NonNull
  public final LinearLayout llBj;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Unlike in the grid binding, llContent here is a LinearLayout child found by id ll_content, and
   * the root is held in reContent instead.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHf;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llYfw;

  /**
   * Set from the root cast, never from a lookup, so it refers to the layout root.
   */
  @NonNull
  public final CustomRelativeLayout reContent;

  @NonNull
  public final TextView tvVideo4gStatu;

  /**
   * All twenty-one arguments are positional, and many share a type: six ImageViews, six
   * LinearLayouts, four TextViews. Their order must match the call in bind exactly, since a swap
   * between two of the same type compiles and silently binds the wrong view.
   */
  private VideoPageListItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView itemNewRecord, @NonNull ImageView itemPic,
      @NonNull ImageView itemPicSignal, @NonNull RelativeLayout itemPicView,
      @NonNull ImageView itemShare2, @NonNull TextView itemVideoIsonline,
      @NonNull TextView itemVideoIsonline2, @NonNull ImageView itemVideoIsonlineRound,
      @NonNull RelativeLayout itemVideoMenu, @NonNull TextView itemVideoName,
      @NonNull ImageView ivShare, @NonNull ImageView ivVideo4gStatu, @NonNull LinearLayout llBj,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent, @NonNull LinearLayout llHf,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llYfw,
      @NonNull CustomRelativeLayout reContent, @NonNull TextView tvVideo4gStatu) {
    this.rootView = rootView;
    this.itemNewRecord = itemNewRecord;
    this.itemPic = itemPic;
    this.itemPicSignal = itemPicSignal;
    this.itemPicView = itemPicView;
    this.itemShare2 = itemShare2;
    this.itemVideoIsonline = itemVideoIsonline;
    this.itemVideoIsonline2 = itemVideoIsonline2;
    this.itemVideoIsonlineRound = itemVideoIsonlineRound;
    this.itemVideoMenu = itemVideoMenu;
    this.itemVideoName = itemVideoName;
    this.ivShare = ivShare;
    this.ivVideo4gStatu = ivVideo4gStatu;
    this.llBj = llBj;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llHf = llHf;
    this.llSetting = llSetting;
    this.llYfw = llYfw;
    this.reContent = reContent;
    this.tvVideo4gStatu = tvVideo4gStatu;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; attachToRoot false keeps the returned view
    // as the row root, and it is added to the parent below only when asked.
    View root = inflater.inflate(R.layout.video_page_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPageListItemBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is missing.
    int id;
    // There are nineteen lookups, each assigning id before it runs. The first one that returns
    // null breaks out with id still naming that view, and all the lookups after it are skipped.
    missingId: {
      id = R.id.item_new_record;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // raises ClassCastException rather than the missing-view exception.
      ImageView itemNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRecord == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      // The order of lookups decides which view is reported: if both item_pic_signal and ll_bj are
      // missing, only item_pic_signal is named, because the break fires here first.
      id = R.id.item_pic_signal;
      ImageView itemPicSignal = ViewBindings.findChildViewById(rootView, id);
      if (itemPicSignal == null) {
        break missingId;
      }

      id = R.id.item_pic_view;
      RelativeLayout itemPicView = ViewBindings.findChildViewById(rootView, id);
      if (itemPicView == null) {
        break missingId;
      }

      id = R.id.item_share2;
      ImageView itemShare2 = ViewBindings.findChildViewById(rootView, id);
      if (itemShare2 == null) {
        break missingId;
      }

      id = R.id.item_video_isonline;
      TextView itemVideoIsonline = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoIsonline == null) {
        break missingId;
      }

      id = R.id.item_video_isonline2;
      // A separate id from item_video_isonline; both must exist in the layout for bind to succeed.
      TextView itemVideoIsonline2 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoIsonline2 == null) {
        break missingId;
      }

      id = R.id.item_video_isonline_round;
      ImageView itemVideoIsonlineRound = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoIsonlineRound == null) {
        break missingId;
      }

      id = R.id.item_video_menu;
      RelativeLayout itemVideoMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoMenu == null) {
        break missingId;
      }

      id = R.id.item_video_name;
      TextView itemVideoName = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoName == null) {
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

      id = R.id.ll_bj;
      LinearLayout llBj = ViewBindings.findChildViewById(rootView, id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Found as a child, so an ll_content id placed on the root view itself would not satisfy
      // this lookup.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_hf;
      LinearLayout llHf = ViewBindings.findChildViewById(rootView, id);
      if (llHf == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_yfw;
      // Last of the LinearLayout lookups, which run in the order ll_bj, ll_bottom, ll_content,
      // ll_hf, ll_setting, ll_yfw, matching the constructor parameters.
      LinearLayout llYfw = ViewBindings.findChildViewById(rootView, id);
      if (llYfw == null) {
        break missingId;
      }

      // The cast sits between the ll_yfw and tv_video_4g_statu lookups. A root of any other class
      // throws ClassCastException here once the earlier eighteen lookups have passed, before
      // tv_video_4g_statu is checked.
      CustomRelativeLayout reContent = (CustomRelativeLayout) rootView;

      id = R.id.tv_video_4g_statu;
      // If this is the only missing view, id stays R.id.tv_video_4g_statu and the exception names
      // it.
      TextView tvVideo4gStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo4gStatu == null) {
        break missingId;
      }

      // The root appears twice: as rootView through this cast and as reContent through the earlier
      // one.
      return new VideoPageListItemBinding((CustomRelativeLayout) rootView, itemNewRecord, itemPic,
          itemPicSignal, itemPicView, itemShare2, itemVideoIsonline, itemVideoIsonline2,
          itemVideoIsonlineRound, itemVideoMenu, itemVideoName, ivShare, ivVideo4gStatu, llBj,
          llBottom, llContent, llHf, llSetting, llYfw, reContent, tvVideo4gStatu);
    }
    // Reached only through a break; the id left over from the failing step becomes a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
