/*
 * Binds view_no_open_cloud: a LinearLayout root with an AdBannerView, a TextView and a
 * YifanBannerView, each found by id. inflate creates the tree from the layout and passes it to
 * bind, which can also take an existing tree. bind requires all three children, checks them in
 * field order, and throws NullPointerException naming the first id that returned null.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ad.AdBannerView;
import com.hk.garbelix.widget.yifan.YifanBannerView;

/**
 * 没有开通云存的布局
 */
public final class ViewNoOpenCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AdBannerView, so the view found for express_container must be of that class, or the
   * assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final AdBannerView expressContainer;

  @NonNull
  public final TextView tvOpenCloud;

  @NonNull
  public final YifanBannerView yifanPlaybackBanner;

  private ViewNoOpenCloudBinding(@NonNull LinearLayout rootView,
      @NonNull AdBannerView expressContainer, @NonNull TextView tvOpenCloud,
      @NonNull YifanBannerView yifanPlaybackBanner) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.tvOpenCloud = tvOpenCloud;
    this.yifanPlaybackBanner = yifanPlaybackBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoOpenCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoOpenCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and addView attaches it only when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_open_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoOpenCloudBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only yifan_playback_banner is missing, the first two lookups pass. id then
    // becomes R.id.yifan_playback_banner, and the break leads to an exception naming it.
    missingId: {
      id = R.id.express_container;
      AdBannerView expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.tv_open_cloud;
      TextView tvOpenCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCloud == null) {
        break missingId;
      }

      id = R.id.yifan_playback_banner;
      YifanBannerView yifanPlaybackBanner = ViewBindings.findChildViewById(rootView, id);
      if (yifanPlaybackBanner == null) {
        break missingId;
      }

      return new ViewNoOpenCloudBinding((LinearLayout) rootView, expressContainer, tvOpenCloud,
          yifanPlaybackBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
