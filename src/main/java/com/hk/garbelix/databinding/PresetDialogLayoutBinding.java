/*
 * Binds the preset_dialog_layout tree: a RelativeLayout root with twelve required child views,
 * plus a nested cruise_content section wrapped in its own CruiseViewBinding. inflate adds the root
 * to the parent itself when asked and then hands it to bind. bind looks up each child in a fixed
 * order and stops at the first one that is absent. On success every field is non-null; on failure
 * a NullPointerException names the missing id and no binding is created.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomTaskView;
import com.hk.garbelix.widget.view.SwitchButton;

public final class PresetDialogLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button cancel;

  public final TextView collectManage;

  public final LinearLayout contentClick;

  /**
   * Holds the binding for the cruise_content view, not the raw view. Reach that section's children
   * through this object.
   */
  public final CruiseViewBinding cruiseContent;

  public final ImageView ivPop;

  public final RecyclerView listView;

  public final LinearLayout llCollect;

  public final CustomTaskView llStatus;

  public final RelativeLayout reContentSmart;

  public final SwitchButton sbContent;

  public final TextView tvTaskNum;

  public final TextView tvTitleEmpty;

  public final TextView tvTitleTip;

  private PresetDialogLayoutBinding(RelativeLayout rootView, Button cancel, TextView collectManage,
      LinearLayout contentClick, CruiseViewBinding cruiseContent, ImageView ivPop,
      RecyclerView listView, LinearLayout llCollect, CustomTaskView llStatus,
      RelativeLayout reContentSmart, SwitchButton sbContent, TextView tvTaskNum,
      TextView tvTitleEmpty, TextView tvTitleTip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.collectManage = collectManage;
    this.contentClick = contentClick;
    this.cruiseContent = cruiseContent;
    this.ivPop = ivPop;
    this.listView = listView;
    this.llCollect = llCollect;
    this.llStatus = llStatus;
    this.reContentSmart = reContentSmart;
    this.sbContent = sbContent;
    this.tvTaskNum = tvTaskNum;
    this.tvTitleEmpty = tvTitleEmpty;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PresetDialogLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PresetDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // addView below then attaches it only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.preset_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so a break leaves id naming exactly the view that was
   * not found.
   */
  public static PresetDialogLayoutBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: if cancel is found but collect_manage is not, the second check breaks with id
      // equal to R.id.collect_manage, and the cancel view already found is discarded.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.collect_manage;
      TextView collectManage = ViewBindings.findChildViewById(rootView, id);
      if (collectManage == null) {
        break missingId;
      }

      id = R.id.content_click;
      LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
      if (contentClick == null) {
        break missingId;
      }

      id = R.id.cruise_content;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // resolved by the nested binding.
      View cruiseContent = ViewBindings.findChildViewById(rootView, id);
      if (cruiseContent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore surfaces
      // before a later missing view in this layout would be reported.
      CruiseViewBinding binding_cruiseContent = CruiseViewBinding.bind(cruiseContent);

      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_status;
      // findChildViewById is generic, so the assignment casts to CustomTaskView. A view of another
      // class under this id fails with ClassCastException.
      CustomTaskView llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.re_content_smart;
      RelativeLayout reContentSmart = ViewBindings.findChildViewById(rootView, id);
      if (reContentSmart == null) {
        break missingId;
      }

      id = R.id.sb_content;
      SwitchButton sbContent = ViewBindings.findChildViewById(rootView, id);
      if (sbContent == null) {
        break missingId;
      }

      id = R.id.tv_task_num;
      TextView tvTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNum == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new PresetDialogLayoutBinding((RelativeLayout) rootView, cancel, collectManage,
          contentClick, binding_cruiseContent, ivPop, listView, llCollect, llStatus,
          reContentSmart, sbContent, tvTaskNum, tvTitleEmpty, tvTitleTip);
    }
    // getResourceName gives the full package:type/name form, so the message identifies exactly
    // which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
