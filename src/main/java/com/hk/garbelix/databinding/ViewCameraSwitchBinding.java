/*
 * Binds the view_camera_switch layout to a SwitchButton and a title TextView. Callers either
 * inflate the layout, which passes the new root to bind, or call bind on a root they already hold.
 * bind finds both children by id and throws a NullPointerException naming the first missing one.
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

public final class ViewCameraSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's SwitchButton; if the view under sb_content_gun is another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton sbContentGun;

  @NonNull
  public final TextView tvCameraTitleGun;

  private ViewCameraSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton sbContentGun, @NonNull TextView tvCameraTitleGun) {
    this.rootView = rootView;
    this.sbContentGun = sbContentGun;
    this.tvCameraTitleGun = tvCameraTitleGun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater call always passes false for attach; addView runs afterwards only when
   * attachToParent is true, so a null parent is allowed only when that flag is false.
   */
  @NonNull
  public static ViewCameraSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_camera_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out skips the constructor and leaves id naming the child that was not found.
    missingId: {
      id = R.id.sb_content_gun;
      SwitchButton sbContentGun = ViewBindings.findChildViewById(rootView, id);
      if (sbContentGun == null) {
        break missingId;
      }

      id = R.id.tv_camera_title_gun;
      TextView tvCameraTitleGun = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitleGun == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above was checked.
      return new ViewCameraSwitchBinding((LinearLayout) rootView, sbContentGun, tvCameraTitleGun);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
