/*
 * Binds a message screen's views into the fields of a DirectMsgActivity and routes clicks on three
 * of those views to its setDevice, setDetail and setMssageType methods. The constructor looks up
 * every view under one root, stores the result on the activity and keeps the clickable views in
 * its own fields. unbind later uses those saved views to detach the listeners and clears every
 * field it set, so it must run after construction and only once.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DirectMsgActivity_ViewBinding implements Unbinder {
    private DirectMsgActivity target;

    /**
     * Each clickable view is kept here as well as on the activity because re_message_type has no
     * activity field, and unbind needs all three to remove their listeners.
     */
    private View messageTypeView;

    private View deviceMsgView;

    private View detailTypeView;

    /**
     * Uses the window's decor view as the lookup root, so setContentView must already have run;
     * otherwise the required-view lookups fail.
     */
    public DirectMsgActivity_ViewBinding(DirectMsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DirectMsgActivity_ViewBinding(final DirectMsgActivity target, View source) {
        this.target = target;

        View view;
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content_month_day, "field 'rvContent'", RecyclerView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        // re_deviceMsg is looked up once as a plain View, then cast for the field and given a
        // listener. The description string names both the field and the method so a lookup failure
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.re_deviceMsg, "field 'reContentMsg' and method 'setDevice'");
        target.reContentMsg = Utils.castView(view, R.id.re_deviceMsg, "field 'reContentMsg'", RelativeLayout.class);
        deviceMsgView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so setDevice is not triggered
        // twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setDevice();
            }
        });
        // llContentDetail is declared as a plain View, so no cast step is needed here, unlike
        // re_deviceMsg.
        view = Utils.findRequiredView(source, R.id.ll_detail_type, "field 'llContentDetail' and method 'setDetail'");
        target.llContentDetail = view;
        detailTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setDetail();
            }
        });
        target.rvMsgDetail = Utils.findRequiredViewAsType(source, R.id.rv_msg_content, "field 'rvMsgDetail'", RecyclerView.class);
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srf_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rvAlarmContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvAlarmContent'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.msg_info, "field 'emptyView'");
        // re_message_type is bound only for its click, which is why the description names a method
        // and no field.
        view = Utils.findRequiredView(source, R.id.re_message_type, "method 'setMssageType'");
        messageTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setMssageType();
            }
        });
    }

    @Override
    public void unbind() {
        DirectMsgActivity target = this.target;
        // A second unbind throws rather than passing silently, which exposes double teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.rvContent = null;
        target.tvMonth = null;
        target.reContentMsg = null;
        target.llContentDetail = null;
        target.rvMsgDetail = null;
        target.tvDevice = null;
        target.tvMsg = null;
        target.srlContent = null;
        target.rvAlarmContent = null;
        target.emptyView = null;

        // Removing the listeners drops the anonymous listeners, which hold the activity through
        // the captured target.
        deviceMsgView.setOnClickListener(null);
        deviceMsgView = null;
        detailTypeView.setOnClickListener(null);
        detailTypeView = null;
        messageTypeView.setOnClickListener(null);
        messageTypeView = null;
    }
}
