/*
 * Connects a CruiseTrackAdapter.TrackViewHolder to its row view by looking up a name TextView and
 * a picture ImageView in source and storing them in the holder. unbind clears both fields, and
 * calling it twice throws IllegalStateException.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CruiseTrackAdapter$TrackViewHolder_ViewBinding implements Unbinder {
  private CruiseTrackAdapter.TrackViewHolder target;

  @UiThread
  public CruiseTrackAdapter$TrackViewHolder_ViewBinding(CruiseTrackAdapter.TrackViewHolder target,
      View source) {
    this.target = target;

    // The TextView field tvPtzName is filled from the view with id iv_ptz_name, despite the iv
    // prefix.
    target.tvPtzName = Utils.findRequiredViewAsType(source, R.id.iv_ptz_name, "field 'tvPtzName'", TextView.class);
    target.ivPtzImg = Utils.findRequiredViewAsType(source, R.id.iv_ptz_img, "field 'ivPtzImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CruiseTrackAdapter.TrackViewHolder target = this.target;
    // target is null after the first unbind, so a repeat call fails here instead of clearing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPtzName = null;
    target.ivPtzImg = null;
  }
}
