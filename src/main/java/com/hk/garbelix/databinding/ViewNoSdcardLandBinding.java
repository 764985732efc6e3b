/*
 * Binds view_no_sdcard_land: a LinearLayout root and one TextView. inflate creates the tree and
 * hands it to bind. bind returns a binding only if the text view is found; otherwise it throws
 * NullPointerException with that id's resource name.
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

/**
 * 横屏没有sd卡的提示内容
 */
public final class ViewNoSdcardLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyContent;

  private ViewNoSdcardLandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyContent) {
    this.rootView = rootView;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoSdcardLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoSdcardLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_no_sdcard_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoSdcardLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.hk.hiseex.R, not the com.hk.garbelix.R imported above. It must be
      // the id set on the text view in view_no_sdcard_land, or the lookup returns null and bind
      // throws.
      id = com.hk.hiseex.R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewNoSdcardLandBinding((LinearLayout) rootView, tvEmptyContent);
    }
    // getResourceName resolves the id through the root's Resources, so the message shows the name
    // under which that id is registered, whichever R class it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
