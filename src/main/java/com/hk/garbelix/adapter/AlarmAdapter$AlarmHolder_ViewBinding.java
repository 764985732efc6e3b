/*
 * Connects the nine views of one alarm row to the holder's fields, each found by its required id.
 * Two of them, the left border and the content background, are bound as plain View objects with no
 * cast; the rest are cast to TextView, ImageView or CustomAngleImageView. unbind nulls every field
 * and the target, and any call after the first throws IllegalStateException.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public class AlarmAdapter$AlarmHolder_ViewBinding implements Unbinder {
    private AlarmAdapter.AlarmHolder target;

    public AlarmAdapter$AlarmHolder_ViewBinding(AlarmAdapter.AlarmHolder target, View source) {
        this.target = target;

        // findRequiredView, unlike findRequiredViewAsType, does no type check, because the field
        // is declared as a plain View.
        target.viewBg = Utils.findRequiredView(source, R.id.view_alarm_left, "field 'viewBg'");
        target.ivAlarmType = Utils.findRequiredViewAsType(source, R.id.iv_alarm_type, "field 'ivAlarmType'", ImageView.class);
        target.tvAlarmType = Utils.findRequiredViewAsType(source, R.id.tv_alarm_type, "field 'tvAlarmType'", TextView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_devicename, "field 'tvDeviceName'", TextView.class);
        target.viewContent = Utils.findRequiredView(source, R.id.re_content, "field 'viewContent'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The thumbnail is bound as the app's CustomAngleImageView, so the view with this id in
        // the layout must be of that class or the cast fails.
        target.caivContent = Utils.findRequiredViewAsType(source, R.id.iv_monitor_img, "field 'caivContent'", CustomAngleImageView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvVocieType = Utils.findRequiredViewAsType(source, R.id.tv_voice_type, "field 'tvVocieType'", TextView.class);
    }

    @Override
    public void unbind() {
        AlarmAdapter.AlarmHolder target = this.target;
        // target is cleared before the fields are nulled, which makes a second unbind detectable.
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
