/*
 * Binds CloudSettingActivity's switch as an optional view and routes clicks on the clear-record
 * row to clearRecord. The switch is not required, but the row is, and unbind clears the field and
 * the row's listener.
 */
package com.hk.garbelix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public final class CloudSettingActivity_ViewBinding implements Unbinder {
  private CloudSettingActivity target;

  private View viewClearRecord;

  public CloudSettingActivity_ViewBinding(CloudSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudSettingActivity_ViewBinding(final CloudSettingActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup, so sbBtn is left null when the layout has no such id, and code using it
    // must allow for that.
    target.sbBtn = Utils.findOptionalViewAsType(source, R.id.sb_cloud_setting, "field 'sbBtn'", SwitchButton.class);
    // Required with no matching field; the row is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_clear_record, "method 'clearRecord'");
    viewClearRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearRecord();
      }
    });
  }

  @Override
  public void unbind() {
    CloudSettingActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbBtn = null;

    viewClearRecord.setOnClickListener(null);
    viewClearRecord = null;
  }
}
