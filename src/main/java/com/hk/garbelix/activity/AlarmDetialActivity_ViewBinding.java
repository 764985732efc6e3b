/*
 * Connects AlarmDetialActivity's views and click handlers to a layout root and releases them
 * again. The one-argument constructor uses the activity's window decor view as the root, and the
 * other looks up each id with Butterknife's findRequired helpers, which throw when an id is
 * missing or has the wrong type. Clicks on btn_confirm and tv_share reach goToCloud and share
 * through DebouncingOnClickListener. unbind clears every field and listener and may be called only
 * once.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CircleImageView;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public class AlarmDetialActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind.
   */
  private AlarmDetialActivity target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View btnConfirmView;
  private View tvShareView;

  public AlarmDetialActivity_ViewBinding(AlarmDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmDetialActivity_ViewBinding(final AlarmDetialActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used in the exception message when that view is missing or of the
    // wrong type.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.devcieId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'devcieId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_device_time, "field 'tvTime'", TextView.class);
    target.customAngleImageView = Utils.findRequiredViewAsType(source, R.id.caiv_content, "field 'customAngleImageView'", CustomAngleImageView.class);
    target.civContent = Utils.findRequiredViewAsType(source, R.id.civ_content, "field 'civContent'", CircleImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.noResult = Utils.findRequiredView(source, R.id.ll_no_result, "field 'noResult'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'goToCloud'");
    btnConfirmView = view;
    // Butterknife's debouncing listener filters a rapid repeat click before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCloud();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'share'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmDetialActivity target = this.target;
    // A second unbind throws instead of silently clearing a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.devcieId = null;
    target.tvTime = null;
    target.customAngleImageView = null;
    target.civContent = null;
    target.rvContent = null;
    target.noResult = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
