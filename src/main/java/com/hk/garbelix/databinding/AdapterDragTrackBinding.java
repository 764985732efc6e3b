/*
 * Binds the adapter_drag_track layout, whose root is a RelativeLayout, to typed fields for a
 * CustomAngleImageView, a plain ImageView and a name label. The inflate methods end in bind, which
 * finds the children in order and fails on the first one absent. reContent is the root itself
 * rather than a child.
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
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class AdapterDragTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAngleImageView caivContent;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView tvName;

  private AdapterDragTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAngleImageView caivContent, @NonNull ImageView ivContent,
      @NonNull RelativeLayout reContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.caivContent = caivContent;
    this.ivContent = ivContent;
    this.reContent = reContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDragTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDragTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterwards only when asked, so a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_drag_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDragTrackBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.caiv_content;
      CustomAngleImageView caivContent = ViewBindings.findChildViewById(rootView, id);
      if (caivContent == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout reContent = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterDragTrackBinding((RelativeLayout) rootView, caivContent, ivContent,
          reContent, tvName);
    }
    // id holds whichever lookup failed. For example, a missing tv_name is reported by that
    // resource name after caiv_content and iv_content were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
