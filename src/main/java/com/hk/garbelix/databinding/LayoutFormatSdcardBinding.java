/*
 * Binds R.layout.layout_format_sdcard, a RelativeLayout root holding two required TextViews.
 * inflate creates the tree and passes its root to bind. bind finds emtpy_tv and then tv_progeress,
 * and throws naming the first one missing. The root is exposed twice, as getRoot and as
 * viewFormatSdcard.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class LayoutFormatSdcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emtpyTv;

  @NonNull
  public final TextView tvProgeress;

  /**
   * The same object as rootView, set from the same cast in bind.
   */
  @NonNull
  public final RelativeLayout viewFormatSdcard;

  private LayoutFormatSdcardBinding(@NonNull RelativeLayout rootView, @NonNull TextView emtpyTv,
      @NonNull TextView tvProgeress, @NonNull RelativeLayout viewFormatSdcard) {
    this.rootView = rootView;
    this.emtpyTv = emtpyTv;
    this.tvProgeress = tvProgeress;
    this.viewFormatSdcard = viewFormatSdcard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormatSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormatSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the inflated root that bind expects.
    // parent.addView attaches it only on request.
    View root = inflater.inflate(R.layout.layout_format_sdcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormatSdcardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that ID, and the code after the block turns that
    // ID into the exception message.
    missingId: {
      id = R.id.emtpy_tv;
      TextView emtpyTv = ViewBindings.findChildViewById(rootView, id);
      if (emtpyTv == null) {
        break missingId;
      }

      id = R.id.tv_progeress;
      TextView tvProgeress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgeress == null) {
        break missingId;
      }

      // No lookup is needed for this field, because it is the root view itself. If the root is not
      // a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout viewFormatSdcard = (RelativeLayout) rootView;

      return new LayoutFormatSdcardBinding((RelativeLayout) rootView, emtpyTv, tvProgeress,
          viewFormatSdcard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
