/*
 * Binds the view_bnaner_2 layout to typed fields for its click-point image and tip text. inflate
 * creates the tree from that layout and hands the root to bind. bind resolves both children by id
 * in order and either returns an immutable holder or throws a NullPointerException naming the
 * first id not found.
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

public final class ViewBnaner2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gestureguidepageIconClickpointN;

  @NonNull
  public final TextView tvContentTip;

  private ViewBnaner2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gestureguidepageIconClickpointN, @NonNull TextView tvContentTip) {
    this.rootView = rootView;
    this.gestureguidepageIconClickpointN = gestureguidepageIconClickpointN;
    this.tvContentTip = tvContentTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBnaner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only shapes layout parameters; when attachToParent is
   * true the root is added by addView, which requires parent to be non-null.
   */
  @NonNull
  public static ViewBnaner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bnaner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBnaner2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in a fixed order and stop at the first null; with both children absent, id
    // is R.id.gestureguidepage_icon_clickpoint_n and that name is reported.
    missingId: {
      id = R.id.gestureguidepage_icon_clickpoint_n;
      ImageView gestureguidepageIconClickpointN = ViewBindings.findChildViewById(rootView, id);
      if (gestureguidepageIconClickpointN == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new ViewBnaner2Binding((RelativeLayout) rootView, gestureguidepageIconClickpointN,
          tvContentTip);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
