/*
 * Connects a NewAlarmAdapter.AlarmHolder to the views of one alarm row. The constructor looks up
 * each view by id in the row and stores it in the matching holder field, and unbind clears those
 * fields again. ButterKnife.bind in the AlarmHolder constructor creates one of these per holder.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public class NewAlarmAdapter$AlarmHolder_ViewBinding implements Unbinder {
  private NewAlarmAdapter.AlarmHolder target;

  /**
   * Each lookup throws if the id is missing from the layout, and the typed lookups also throw if
   * the view is of another class. A layout change must therefore keep these ids and view types.
   */
  public NewAlarmAdapter$AlarmHolder_ViewBinding(NewAlarmAdapter.AlarmHolder target, View source) {
    this.target = target;

    target.viewBg = Utils.findRequiredView(source, R.id.view_alarm_left, "field 'viewBg'");
    target.ivAlarmType = Utils.findRequiredViewAsType(source, R.id.iv_alarm_type, "field 'ivAlarmType'", ImageView.class);
    target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_devicename, "field 'tvDeviceName'", TextView.class);
    target.viewContent = Utils.findRequiredView(source, R.id.re_content, "field 'viewContent'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.caivContent = Utils.findRequiredViewAsType(source, R.id.iv_monitor_img, "field 'caivContent'", CustomAngleImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvVocieType = Utils.findRequiredViewAsType(source, R.id.tv_voice_type, "field 'tvVocieType'", TextView.class);
  }

  @Override
  public void unbind() {
    NewAlarmAdapter.AlarmHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.ivAlarmType = null;
    target.tvAlarmType = null;
    target.tvDeviceName = null;
    target.viewContent = null;
    target.tvTime = null;
    target.caivContent = null;
    target.tvDetail = null;
    target.tvVocieType = null;
  }
}
