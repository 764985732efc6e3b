/*
 * Binds a MessageFragment to its layout: the constructor finds each required view in the given
 * root, assigns it to a fragment field, and hooks debounced clicks on four views to fragment
 * methods. The clicked views are also held in this binding's own fields so that unbind can detach
 * their listeners after clearing every fragment field. A binding supports one unbind only, and a
 * second call throws.
 */
package com.hk.garbelix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * These references are kept only for unbind. messageTypeRef is the only reference to its view,
     * because that view has no fragment field.
     */
    private View deviceMsgRef;
    private View detailTypeRef;
    private View systemNoticeRef;
    private View messageTypeRef;

    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field in its message, when the id is absent from
        // source. Binding either completes fully or stops at the first missing view.
        target.backIcon = Utils.findRequiredViewAsType(source, R.id.ico_back, "field 'backIcon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'title'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content_month_day, "field 'rvContent'", RecyclerView.class);
        target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
        // One lookup feeds both the cast field and the setDevice click handler.
        view = Utils.findRequiredView(source, R.id.re_deviceMsg, "field 'reContentMsg' and method 'setDevice'");
        target.reContentMsg = Utils.castView(view, R.id.re_deviceMsg, "field 'reContentMsg'", RelativeLayout.class);
        deviceMsgRef = view;
        // The listener captures target, which ties the view to the fragment until unbind clears
        // it. Debouncing drops repeat clicks delivered before the first has been released.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDevice();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_detail_type, "field 'llContentDetail' and method 'setDetail'");
        // The view is stored uncast, so the field accepts any View.
        target.llContentDetail = view;
        detailTypeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDetail();
            }
        });
        target.rvMsgDetail = Utils.findRequiredViewAsType(source, R.id.rv_msg_content, "field 'rvMsgDetail'", RecyclerView.class);
        target.tvDevice = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tvDevice'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMsg'", TextView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srf_content, "field 'srlContent'", SmartRefreshLayout.class);
        // Lookups search only within source, so this id resolves to whichever matching view this
        // fragment's own layout holds.
        target.rvAlarmContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvAlarmContent'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.msg_info, "field 'emptyView'");
        view = Utils.findRequiredView(source, R.id.view_system_notice, "field 'systemNotice' and method 'systemNotice'");
        // The field and the click method share the name systemNotice but are separate members: one
        // holds the view, the other handles its clicks.
        target.systemNotice = view;
        systemNoticeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.systemNotice();
            }
        });
        // Bound only for its click, so this view is reachable afterwards solely through
        // messageTypeRef.
        view = Utils.findRequiredView(source, R.id.re_message_type, "method 'setMssageType'");
        messageTypeRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMssageType();
            }
        });
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // Copying target to a local and then clearing it turns a repeated unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the fragment holds no views
        // after unbinding.
        target.backIcon = null;
        target.title = null;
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
        target.systemNotice = null;

        // The listeners are removed before the references are dropped, because nulling a reference
        // alone would leave the view still calling into the fragment.
        deviceMsgRef.setOnClickListener(null);
        deviceMsgRef = null;
        detailTypeRef.setOnClickListener(null);
        detailTypeRef = null;
        systemNoticeRef.setOnClickListener(null);
        systemNoticeRef = null;
        messageTypeRef.setOnClickListener(null);
        messageTypeRef = null;
    }
}
