/*
 * Binds the view_camera_switch_gun layout to a SwitchButton under sb_content and a TextView under
 * tv_camera_title. inflate produces the tree and passes its root to bind. bind checks both lookups
 * in order and either builds the holder or throws naming the first absent id.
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
import com.hk.garbelix.widget.view.SwitchButton;

public final class ViewCameraSwitchGunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton sbContent;

  @NonNull
  public final TextView tvCameraTitle;

  private ViewCameraSwitchGunBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbContent, @NonNull TextView tvCameraTitle) {
    this.rootView = rootView;
    this.sbContent = sbContent;
    this.tvCameraTitle = tvCameraTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraSwitchGunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * attach is false in the inflater call; addView adds the root only when attachToParent is true,
   * and then parent must be non-null.
   */
  @NonNull
  public static ViewCameraSwitchGunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_camera_switch_gun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraSwitchGunBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null result breaks to the code after this block while id still holds that lookup's id,
    // e.g. R.id.tv_camera_title when only the title is absent.
    missingId: {
      id = R.id.sb_content;
      SwitchButton sbContent = ViewBindings.findChildViewById(rootView, id);
      if (sbContent == null) {
        break missingId;
      }

      id = R.id.tv_camera_title;
      TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new ViewCameraSwitchGunBinding((LinearLayout) rootView, sbContent, tvCameraTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
