/*
 * Binds the activity_photo layout, a LinearLayout root with four LinearLayout children looked up
 * by id. inflate creates the layout and hands its root to bind, which resolves the four children
 * in order and fails with a NullPointerException naming the first one it cannot find.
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

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCloudSdcardVideo;

  @NonNull
  public final LinearLayout llCloudVideo;

  @NonNull
  public final LinearLayout llLocalImg;

  @NonNull
  public final LinearLayout llLocalVideo;

  private ActivityPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCloudSdcardVideo, @NonNull LinearLayout llCloudVideo,
      @NonNull LinearLayout llLocalImg, @NonNull LinearLayout llLocalVideo) {
    this.rootView = rootView;
    this.llCloudSdcardVideo = llCloudSdcardVideo;
    this.llCloudVideo = llCloudVideo;
    this.llLocalImg = llLocalImg;
    this.llLocalVideo = llLocalVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root that bind expects; attaching, when
    // asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is llCloudSdcardVideo, llCloudVideo, llLocalImg, llLocalVideo; if for example
    // the first two exist but llLocalImg does not, the break leaves id at R.id.ll_local_img, so
    // that name goes into the message and llLocalVideo is never searched.
    missingId: {
      id = R.id.ll_cloud_sdcard_video;
      LinearLayout llCloudSdcardVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCloudSdcardVideo == null) {
        break missingId;
      }

      id = R.id.ll_cloud_video;
      LinearLayout llCloudVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCloudVideo == null) {
        break missingId;
      }

      id = R.id.ll_local_img;
      LinearLayout llLocalImg = ViewBindings.findChildViewById(rootView, id);
      if (llLocalImg == null) {
        break missingId;
      }

      id = R.id.ll_local_video;
      LinearLayout llLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLocalVideo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a view that is a LinearLayout
      // or a subclass of it.
      return new ActivityPhotoBinding((LinearLayout) rootView, llCloudSdcardVideo, llCloudVideo,
          llLocalImg, llLocalVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
