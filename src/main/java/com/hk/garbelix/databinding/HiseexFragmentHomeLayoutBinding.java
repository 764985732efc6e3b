/*
 * Holds typed references to the root RelativeLayout of the hiseex_fragment_home_layout resource
 * and to thirteen of its children, among them a SmartRefreshLayout named srfContent and a
 * RecyclerView named videoList. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves every child by id and only then calls the private constructor, so a caller never
 * receives a partly filled instance. Callers reach the tree through getRoot and read the public
 * fields directly, and no field changes after construction.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HiseexFragmentHomeLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows the interface's View to
   * RelativeLayout, so callers can use layout-specific methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any use beyond View methods needs a cast by the caller; bind accepts
   * whatever class sits under R.id.bar_layout.
   */
  @NonNull
  public final View barLayout;

  @NonNull
  public final CheckBox changeView;

  @NonNull
  public final ImageView ivAdddevice;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout noVideoLayout;

  @NonNull
  public final RelativeLayout reWarining;

  @NonNull
  public final SmartRefreshLayout srfContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topPicRelativelayout;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final RecyclerView videoList;

  private HiseexFragmentHomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View barLayout,
      @NonNull CheckBox changeView, @NonNull ImageView ivAdddevice, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTitle, @NonNull RelativeLayout noVideoLayout,
      @NonNull RelativeLayout reWarining, @NonNull SmartRefreshLayout srfContent,
      @NonNull TextView title, @NonNull RelativeLayout topPicRelativelayout,
      @NonNull TextView tvAddDevice, @NonNull TextView tvClose, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.changeView = changeView;
    this.ivAdddevice = ivAdddevice;
    this.ivIcon = ivIcon;
    this.ivTitle = ivTitle;
    this.noVideoLayout = noVideoLayout;
    this.reWarining = reWarining;
    this.srfContent = srfContent;
    this.title = title;
    this.topPicRelativelayout = topPicRelativelayout;
    this.tvAddDevice = tvAddDevice;
    this.tvClose = tvClose;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiseexFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so use the
    // three-argument overload when the result will live inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiseexFragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params match that container, but attaching
    // is always false here and is done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.hiseex_fragment_home_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise this dereference throws a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiseexFragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.bar_layout;
      // findChildViewById infers its type from the assignment, so a view found under this id but
      // of an unrelated class fails with ClassCastException here instead of reaching the null
      // check.
      View barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.change_view;
      CheckBox changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.iv_adddevice;
      ImageView ivAdddevice = ViewBindings.findChildViewById(rootView, id);
      if (ivAdddevice == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.no_video_layout;
      RelativeLayout noVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVideoLayout == null) {
        break missingId;
      }

      id = R.id.re_warining;
      RelativeLayout reWarining = ViewBindings.findChildViewById(rootView, id);
      if (reWarining == null) {
        break missingId;
      }

      id = R.id.srf_content;
      SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
      if (srfContent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_pic_relativelayout;
      RelativeLayout topPicRelativelayout = ViewBindings.findChildViewById(rootView, id);
      if (topPicRelativelayout == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root class
      // throws ClassCastException here, even though every child was found.
      return new HiseexFragmentHomeLayoutBinding((RelativeLayout) rootView, barLayout, changeView,
          ivAdddevice, ivIcon, ivTitle, noVideoLayout, reWarining, srfContent, title,
          topPicRelativelayout, tvAddDevice, tvClose, videoList);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing tv_close is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is what callers see when the layout resource and this class
    // disagree about a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
