/*
 * Gives typed access to the views of the activity_sdcard_info layout: each child view is looked up
 * once and kept in a public final field, so callers don't search for views again. Control always
 * runs from either inflate overload to bind, and bind is the only caller of the private
 * constructor. bind checks every required id before it builds anything. The first id that can't be
 * found makes it throw a NullPointerException that names that id, so a half-filled binding is
 * never returned.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.NewCircleProgressView;

/**
 * Instances come only from bind, so every field is assigned exactly once and holds a view found
 * under the same root.
 */
public final class ActivitySdcardInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dataLayer;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final ProgressBar initSdcardLoading;

  @NonNull
  public final FrameLayout lLayoutFormatSd;

  @NonNull
  public final LinearLayout llSdInfo;

  @NonNull
  public final NewCircleProgressView pcvSdcard;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final ConfigItemLayout recordType;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeFlag;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalFlag;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsedFlag;

  @NonNull
  public final ImageView usedImg;

  /**
   * Private, so bind is the only way in; bind has already null-checked each argument, and the
   * constructor just stores them.
   */
  private ActivitySdcardInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dataLayer, @NonNull ImageView freeIcon,
      @NonNull ProgressBar initSdcardLoading, @NonNull FrameLayout lLayoutFormatSd,
      @NonNull LinearLayout llSdInfo, @NonNull NewCircleProgressView pcvSdcard,
      @NonNull RelativeLayout reContent, @NonNull ConfigItemLayout recordType,
      @NonNull TextView tvFree, @NonNull TextView tvFreeFlag, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalFlag, @NonNull TextView tvUsed, @NonNull TextView tvUsedFlag,
      @NonNull ImageView usedImg) {
    this.rootView = rootView;
    this.dataLayer = dataLayer;
    this.freeIcon = freeIcon;
    this.initSdcardLoading = initSdcardLoading;
    this.lLayoutFormatSd = lLayoutFormatSd;
    this.llSdInfo = llSdInfo;
    this.pcvSdcard = pcvSdcard;
    this.reContent = reContent;
    this.recordType = recordType;
    this.tvFree = tvFree;
    this.tvFreeFlag = tvFreeFlag;
    this.tvTotal = tvTotal;
    this.tvTotalFlag = tvTotalFlag;
    this.tvUsed = tvUsed;
    this.tvUsedFlag = tvUsedFlag;
    this.usedImg = usedImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params from, so the root's
   * layout_* attributes from the XML are not applied.
   */
  @NonNull
  public static ActivitySdcardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdcardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true the inflater would return parent instead of
    // the layout root, and bind needs the root. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_sdcard_info, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also bind a view inflated elsewhere, provided its root is a RelativeLayout and every
   * required id exists beneath it.
   */
  @NonNull
  public static ActivitySdcardInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing. A
    // successful run returns from inside the block, so leaving the block always means failure.
    missingId: {
      // The lookups run in this fixed order. If data_layer and tv_free were both absent, the
      // message would name data_layer, because it is checked first.
      id = R.id.data_layer;
      RelativeLayout dataLayer = ViewBindings.findChildViewById(rootView, id);
      if (dataLayer == null) {
        break missingId;
      }

      id = R.id.free_icon;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.init_sdcard_loading;
      ProgressBar initSdcardLoading = ViewBindings.findChildViewById(rootView, id);
      if (initSdcardLoading == null) {
        break missingId;
      }

      id = R.id.lLayout_format_sd;
      FrameLayout lLayoutFormatSd = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutFormatSd == null) {
        break missingId;
      }

      id = R.id.ll_sd_info;
      LinearLayout llSdInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSdInfo == null) {
        break missingId;
      }

      id = R.id.pcv_sdcard;
      NewCircleProgressView pcvSdcard = ViewBindings.findChildViewById(rootView, id);
      if (pcvSdcard == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.record_type;
      ConfigItemLayout recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_flag;
      TextView tvFreeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFlag == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_flag;
      TextView tvTotalFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFlag == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tv_used_flag;
      TextView tvUsedFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedFlag == null) {
        break missingId;
      }

      id = R.id.used_img;
      ImageView usedImg = ViewBindings.findChildViewById(rootView, id);
      if (usedImg == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type gives a
      // ClassCastException, and only when no view is missing.
      return new ActivitySdcardInfoBinding((RelativeLayout) rootView, dataLayer, freeIcon,
          initSdcardLoading, lLayoutFormatSd, llSdInfo, pcvSdcard, reContent, recordType, tvFree,
          tvFreeFlag, tvTotal, tvTotalFlag, tvUsed, tvUsedFlag, usedImg);
    }
    // Turns the int id back into its package:id/name string for the message, for example a name
    // ending in id/used_img when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
