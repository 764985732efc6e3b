/*
 * Binds a fragment's views for ButterKnife: the constructor looks up each required view by id in
 * source, stores it in the matching fragment field, and attaches debounced click listeners that
 * call setDetail, setDevice and setMssageType on the fragment. The three clickable views are kept
 * in this object so that unbind can remove their listeners later. unbind nulls every fragment
 * field it set and may be called only once per binding.
 */
package com.hk.garbelix.activity.cloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewAlarmFragment_ViewBinding implements Unbinder {
    private NewAlarmFragment target;

    /**
     * Held only so unbind can remove the click listeners these three views received; the last two
     * have no field on the fragment at all.
     */
    private View viewDetailType;
    private View viewDeviceMsg;
    private View viewMessageType;

    public NewAlarmFragment_ViewBinding(final NewAlarmFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws an exception naming the quoted field if the id is
        // missing from source, so the layout must contain every id used here.
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.ico_back, "field 'backIcon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'title'", TextView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content_month_day, "field 'rvContent'", RecyclerView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.rvAlarmContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvAlarmContent'", RecyclerView.class);
        // This view is both the llContentDetail field and the setDetail click target, so the same
        // View is stored twice.
        view = Utils.findRequiredView(source, R.id.ll_detail_type, "field 'llContentDetail' and method 'setDetail'");
        target.llContentDetail = view;
        viewDetailType = view;
        // The debounced listener drops a click that arrives while an earlier debounced click is
        // still pending, so rapid taps call the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setDetail();
            }
        });
        target.rvMsgDetail = Utils.findRequiredViewAsType(source, R.id.rv_msg_content, "field 'rvMsgDetail'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srf_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredView(source, R.id.msg_info, "field 'emptyView'");
        view = Utils.findRequiredView(source, R.id.re_deviceMsg, "method 'setDevice'");
        viewDeviceMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setDevice();
            }
        });
        view = Utils.findRequiredView(source, R.id.re_message_type, "method 'setMssageType'");
        viewMessageType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setMssageType();
            }
        });
    }

    @Override
    public void unbind() {
        NewAlarmFragment target = this.target;
        // Clearing target first makes a second unbind throw here rather than run on a released
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIcon = null;
        target.title = null;
        target.tvMonth = null;
        target.rvContent = null;
        target.tvMsg = null;
        target.tvDevice = null;
        target.rvAlarmContent = null;
        target.llContentDetail = null;
        target.rvMsgDetail = null;
        target.srlContent = null;
        target.emptyView = null;

        // Each anonymous listener captures the fragment, so removing them is what lets the
        // fragment be released after unbind.
        viewDetailType.setOnClickListener(null);
        viewDetailType = null;
        viewDeviceMsg.setOnClickListener(null);
        viewDeviceMsg = null;
        viewMessageType.setOnClickListener(null);
        viewMessageType = null;
    }
}
