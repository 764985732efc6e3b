/*
 * Binds the dialog_big_ball_ptz layout, a RelativeLayout root with fourteen required children, one
 * of which is itself a nested CruiseViewBinding. inflate builds the tree and hands it to bind.
 * bind looks up each child in declaration order and type-checks it. For cruise_content, bind
 * delegates to CruiseViewBinding.bind, so the nested layout's four TextViews must also be present
 * before this binding exists. Any missing view ends binding with a NullPointerException that names
 * it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.MaxHeightRecyclerView;
import com.hk.garbelix.widget.view.SwitchButton;

public final class DialogBigBallPtzBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout contentClick;

  /**
   * Holds a binding object rather than a view; its getRoot gives the included LinearLayout and its
   * fields give the nested TextViews.
   */
  @NonNull
  public final CruiseViewBinding cruiseContent;

  /**
   * Uses the project's MaxHeightRecyclerView type; a plain RecyclerView under list_view would fail
   * the implicit cast in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView listView;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RelativeLayout reContentSmart;

  @NonNull
  public final RelativeLayout reCruiseDuration;

  /**
   * Must be the project's SwitchButton; a view of another class under sb_content fails the cast in
   * bind.
   */
  @NonNull
  public final SwitchButton sbContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCruiseTime;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitleEmpty;

  @NonNull
  public final TextView tvTitleTip;

  @NonNull
  public final TextView tvTitleTtle;

  /**
   * Fifteen parameters are passed in the same order as the fields. Because all of them are views
   * or bindings of different types, swapping two of the same type, such as TextViews, would not be
   * caught by the compiler.
   */
  private DialogBigBallPtzBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull LinearLayout contentClick, @NonNull CruiseViewBinding cruiseContent,
      @NonNull MaxHeightRecyclerView listView, @NonNull LinearLayout llCollect,
      @NonNull RelativeLayout reContentSmart, @NonNull RelativeLayout reCruiseDuration,
      @NonNull SwitchButton sbContent, @NonNull TextView tvAdd, @NonNull TextView tvCruiseTime,
      @NonNull TextView tvEdit, @NonNull TextView tvTitleEmpty, @NonNull TextView tvTitleTip,
      @NonNull TextView tvTitleTtle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentClick = contentClick;
    this.cruiseContent = cruiseContent;
    this.listView = listView;
    this.llCollect = llCollect;
    this.reContentSmart = reContentSmart;
    this.reCruiseDuration = reCruiseDuration;
    this.sbContent = sbContent;
    this.tvAdd = tvAdd;
    this.tvCruiseTime = tvCruiseTime;
    this.tvEdit = tvEdit;
    this.tvTitleEmpty = tvTitleEmpty;
    this.tvTitleTip = tvTitleTip;
    this.tvTitleTtle = tvTitleTtle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigBallPtzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigBallPtzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while the view stays detached unless attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_big_ball_ptz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigBallPtzBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // When several children are missing, the exception names only the first one in this lookup
    // order.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_click;
      LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
      if (contentClick == null) {
        break missingId;
      }

      id = R.id.cruise_content;
      // Looked up as a plain View first, so only its presence is checked here; the nested bind
      // below enforces its LinearLayout type.
      View cruiseContent = ViewBindings.findChildViewById(rootView, id);
      if (cruiseContent == null) {
        break missingId;
      }
      // Nested binding runs before the remaining lookups. If a child of cruise_content is missing,
      // CruiseViewBinding.bind throws with that inner id, even when later outer views are missing
      // too.
      CruiseViewBinding binding_cruiseContent = CruiseViewBinding.bind(cruiseContent);

      id = R.id.list_view;
      MaxHeightRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.re_content_smart;
      RelativeLayout reContentSmart = ViewBindings.findChildViewById(rootView, id);
      if (reContentSmart == null) {
        break missingId;
      }

      id = R.id.re_cruise_duration;
      RelativeLayout reCruiseDuration = ViewBindings.findChildViewById(rootView, id);
      if (reCruiseDuration == null) {
        break missingId;
      }

      id = R.id.sb_content;
      SwitchButton sbContent = ViewBindings.findChildViewById(rootView, id);
      if (sbContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cruise_time;
      TextView tvCruiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCruiseTime == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      id = R.id.tv_title_ttle;
      TextView tvTitleTtle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTtle == null) {
        break missingId;
      }

      // The nested binding, not the raw cruise_content view, is stored in cruiseContent.
      return new DialogBigBallPtzBinding((RelativeLayout) rootView, cancel, contentClick,
          binding_cruiseContent, listView, llCollect, reContentSmart, reCruiseDuration, sbContent,
          tvAdd, tvCruiseTime, tvEdit, tvTitleEmpty, tvTitleTip, tvTitleTtle);
    }
    // getResourceName gives the readable name of the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
