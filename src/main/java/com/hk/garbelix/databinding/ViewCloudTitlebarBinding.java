/*
 * Binds the view_cloud_titlebar layout, a RelativeLayout with a back icon and two text views, to
 * typed fields. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in a fixed order; the first one absent ends the search, and its resource name goes into
 * the thrown NullPointerException.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ViewCloudTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icoBackPlayback;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvSdcard;

  private ViewCloudTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icoBackPlayback, @NonNull TextView tvCloud, @NonNull TextView tvSdcard) {
    this.rootView = rootView;
    this.icoBackPlayback = icoBackPlayback;
    this.tvCloud = tvCloud;
    this.tvSdcard = tvSdcard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloudTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied against any container and the
    // result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCloudTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the root is added to parent afterwards only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_cloud_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloudTitlebarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed; if
    // tv_cloud is present and tv_sdcard is missing, the message names tv_sdcard.
    missingId: {
      id = R.id.ico_back_playback;
      ImageView icoBackPlayback = ViewBindings.findChildViewById(rootView, id);
      if (icoBackPlayback == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_sdcard;
      TextView tvSdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvSdcard == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ViewCloudTitlebarBinding((RelativeLayout) rootView, icoBackPlayback, tvCloud,
          tvSdcard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
