/*
 * Gives typed access to a LinearLayout root and three children of the fragment_ap_set_wifi layout:
 * a SmartRefreshLayout, a title TextView and a RecyclerView. inflate builds the tree and passes it
 * to bind. bind checks each id in turn and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentApSetWifiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srfContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView videoList;

  private FragmentApSetWifiBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout srfContent, @NonNull TextView tvTitle,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.srfContent = srfContent;
    this.tvTitle = tvTitle;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApSetWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApSetWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. It joins parent only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ap_set_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApSetWifiBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookup order srf_content, tv_title, video_list decides which id is reported when more
      // than one is absent.
      id = R.id.srf_content;
      SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
      if (srfContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentApSetWifiBinding((LinearLayout) rootView, srfContent, tvTitle, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
