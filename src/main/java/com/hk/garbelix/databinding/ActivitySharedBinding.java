/*
 * Binds the activity_shared layout, a LinearLayout root holding a NewConfigItemLayout, a
 * LinearLayout and a SwipeRecyclerView from the yanzhenjie recyclerview library. The inflate
 * overloads inflate the layout unattached, attach it to parent when asked, and pass the root to
 * bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one missing.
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
import com.hk.garbelix.widget.view.NewConfigItemLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * All instances come from bind, so the three child fields are always set.
 */
public final class ActivitySharedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewConfigItemLayout addShareItem;

  @NonNull
  public final LinearLayout sharedLayout;

  @NonNull
  public final SwipeRecyclerView sharedList;

  private ActivitySharedBinding(@NonNull LinearLayout rootView,
      @NonNull NewConfigItemLayout addShareItem, @NonNull LinearLayout sharedLayout,
      @NonNull SwipeRecyclerView sharedList) {
    this.rootView = rootView;
    this.addShareItem = addShareItem;
    this.sharedLayout = sharedLayout;
    this.sharedList = sharedList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_shared, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere if its root is a LinearLayout and all three ids are
   * beneath it.
   */
  @NonNull
  public static ActivitySharedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break leaves the missing id in it for the message below.
    missingId: {
      id = R.id.add_share_item;
      NewConfigItemLayout addShareItem = ViewBindings.findChildViewById(rootView, id);
      if (addShareItem == null) {
        break missingId;
      }

      id = R.id.shared_layout;
      LinearLayout sharedLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedLayout == null) {
        break missingId;
      }

      id = R.id.shared_list;
      // The shared_list view is held as a SwipeRecyclerView, so a view of another type under that
      // id fails at this assignment rather than with the missing-view message.
      SwipeRecyclerView sharedList = ViewBindings.findChildViewById(rootView, id);
      if (sharedList == null) {
        break missingId;
      }

      // The root is cast only after the three children are found, so a missing child is reported
      // before a wrong root type.
      return new ActivitySharedBinding((LinearLayout) rootView, addShareItem, sharedLayout,
          sharedList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
