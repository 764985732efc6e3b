/*
 * Binds the dialog_ap_connect layout, a RelativeLayout root with six required children: a
 * LinearLayout, two ImageViews, two RelativeLayouts and a TextView. inflate creates the tree and
 * hands it to bind. bind finds each child in turn, stops at the first one missing and reports it
 * by name. Field names are copied from the layout ids, so fields like ivSeting and tvCanel keep
 * those spellings.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogApConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentClick;

  @NonNull
  public final ImageView ivSeting;

  @NonNull
  public final ImageView ivSetingSetting;

  @NonNull
  public final RelativeLayout rePlayback;

  @NonNull
  public final RelativeLayout reSetting;

  @NonNull
  public final TextView tvCanel;

  private DialogApConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentClick, @NonNull ImageView ivSeting,
      @NonNull ImageView ivSetingSetting, @NonNull RelativeLayout rePlayback,
      @NonNull RelativeLayout reSetting, @NonNull TextView tvCanel) {
    // The constructor is private, so an instance exists only after bind has checked every child.
    this.rootView = rootView;
    this.contentClick = contentClick;
    this.ivSeting = ivSeting;
    this.ivSetingSetting = ivSetingSetting;
    this.rePlayback = rePlayback;
    this.reSetting = reSetting;
    this.tvCanel = tvCanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ap_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApConnectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The order of the checks decides which id the exception names when several are missing.
    missingId: {
      id = R.id.content_click;
      // The content_click id is shared with other layouts, but here it must be a LinearLayout; in
      // CruiseViewStartBinding any View type is accepted.
      LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
      if (contentClick == null) {
        break missingId;
      }

      id = R.id.iv_seting;
      ImageView ivSeting = ViewBindings.findChildViewById(rootView, id);
      if (ivSeting == null) {
        break missingId;
      }

      id = R.id.iv_seting_setting;
      ImageView ivSetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetingSetting == null) {
        break missingId;
      }

      id = R.id.re_playback;
      RelativeLayout rePlayback = ViewBindings.findChildViewById(rootView, id);
      if (rePlayback == null) {
        break missingId;
      }

      id = R.id.re_setting;
      RelativeLayout reSetting = ViewBindings.findChildViewById(rootView, id);
      if (reSetting == null) {
        break missingId;
      }

      id = R.id.tv_canel;
      TextView tvCanel = ViewBindings.findChildViewById(rootView, id);
      if (tvCanel == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogApConnectBinding((RelativeLayout) rootView, contentClick, ivSeting,
          ivSetingSetting, rePlayback, reSetting, tvCanel);
    }
    // getResourceName takes the id of the failed lookup and turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
