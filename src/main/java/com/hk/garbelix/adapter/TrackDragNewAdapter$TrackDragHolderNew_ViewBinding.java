/*
 * Attaches the four view fields of a TrackDragNewAdapter row holder and detaches them again. The
 * constructor finds each view in the row by id and stores it in the holder; it fails if a view is
 * missing or has the wrong type. unbind clears those same fields so the holder no longer keeps the
 * row's views.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public class TrackDragNewAdapter$TrackDragHolderNew_ViewBinding implements Unbinder {
  private TrackDragNewAdapter.TrackDragHolderNew target;

  @UiThread
  public TrackDragNewAdapter$TrackDragHolderNew_ViewBinding(TrackDragNewAdapter.TrackDragHolderNew target,
      View source) {
    this.target = target;

    // frameLayout is looked up as a plain View, so no type check applies to it. Only the other
    // three fields are checked against a class.
    target.frameLayout = Utils.findRequiredView(source, R.id.re_content, "field 'frameLayout'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.customAngleImageView = Utils.findRequiredViewAsType(source, R.id.caiv_content, "field 'customAngleImageView'", CustomAngleImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackDragNewAdapter.TrackDragHolderNew target = this.target;
    // The target is cleared just below, so a second unbind call throws here. Each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.tvName = null;
    target.customAngleImageView = null;
    target.ivContent = null;
  }
}
