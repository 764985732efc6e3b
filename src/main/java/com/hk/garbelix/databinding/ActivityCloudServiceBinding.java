/*
 * Gives typed access to the views of the activity_cloud_service layout, whose root is a
 * RelativeLayout. Callers either use an inflate overload, which inflates the layout and passes its
 * root to bind, or call bind on a root they inflated themselves. bind looks up all ten required
 * children once and hands them to the private constructor. Every field is therefore fixed for the
 * life of the instance, and a missing child stops construction with an exception that names it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.MyCircleProgressView;

public final class ActivityCloudServiceBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout; it is the very view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and the other public fields hold the children that bind found under the root; none is
   * null, because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final ConfigItemLayout cilOrder;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExpireNext;

  @NonNull
  public final MyCircleProgressView pdConnecting;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvExpireNext;

  @NonNull
  public final TextView tvGotoOrder;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private ActivityCloudServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ConfigItemLayout cilOrder, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llExpireNext, @NonNull MyCircleProgressView pdConnecting,
      @NonNull RecyclerView rvContent, @NonNull TextView tvExpireNext,
      @NonNull TextView tvGotoOrder, @NonNull TextView tvServiceName, @NonNull TextView tvTime,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cilOrder = cilOrder;
    this.llContent = llContent;
    this.llExpireNext = llExpireNext;
    this.pdConnecting = pdConnecting;
    this.rvContent = rvContent;
    this.tvExpireNext = tvExpireNext;
    this.tvGotoOrder = tvGotoOrder;
    this.tvServiceName = tvServiceName;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params. Attaching is done by hand below, so
    // attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order and each one sets id first, so if both tv_time and tv_tip are
    // absent the exception names only tv_time.
    missingId: {
      id = R.id.cil_order;
      ConfigItemLayout cilOrder = ViewBindings.findChildViewById(rootView, id);
      if (cilOrder == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_expire_next;
      LinearLayout llExpireNext = ViewBindings.findChildViewById(rootView, id);
      if (llExpireNext == null) {
        break missingId;
      }

      id = R.id.pd_connecting;
      MyCircleProgressView pdConnecting = ViewBindings.findChildViewById(rootView, id);
      if (pdConnecting == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_expire_next;
      TextView tvExpireNext = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireNext == null) {
        break missingId;
      }

      id = R.id.tv_goto_order;
      TextView tvGotoOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoOrder == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, and returning here skips the throw below. The
      // cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityCloudServiceBinding((RelativeLayout) rootView, cilOrder, llContent,
          llExpireNext, pdConnecting, rvContent, tvExpireNext, tvGotoOrder, tvServiceName, tvTime,
          tvTip);
    }
    // getResourceName turns the int into package:type/entry form, so a missing tv_goto_order gives
    // a message ending in id/tv_goto_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
