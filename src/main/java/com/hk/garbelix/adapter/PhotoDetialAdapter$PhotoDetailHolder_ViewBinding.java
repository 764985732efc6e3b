/*
 * Wires each field of a PhotoDetailHolder to its view in the row layout by resource id, and later
 * releases those references. ButterKnife.bind in the holder's constructor creates this binder.
 * Every lookup is required, so a missing id or a view of the wrong class fails at construction
 * with an error that names the field. unbind clears the target first and then nulls each field, so
 * a second unbind call throws instead of running again.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class PhotoDetialAdapter$PhotoDetailHolder_ViewBinding implements Unbinder {
  private PhotoDetialAdapter.PhotoDetailHolder target;

  @UiThread
  public PhotoDetialAdapter$PhotoDetailHolder_ViewBinding(PhotoDetialAdapter.PhotoDetailHolder target,
      View source) {
    this.target = target;

    // The string argument only labels the field in the failure message.
    target.customAngleImageView = Utils.findRequiredViewAsType(source, R.id.iv_monitor_img, "field 'customAngleImageView'", ImageView.class);
    target.tvFileTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvFileTime'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tvFileSize'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", LinearLayout.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoDetialAdapter.PhotoDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customAngleImageView = null;
    target.tvFileTime = null;
    target.tvFileSize = null;
    target.ivDelete = null;
    target.ivShare = null;
    target.linearLayout = null;
    target.tvAlarmType = null;
  }
}
