/*
 * Binds the fragment_msg layout's twelve required views to typed fields: containers, two
 * RecyclerViews, a SmartRefreshLayout, three TextViews and two included layouts. inflate builds
 * the layout and hands its root to bind. bind checks each id in turn and stops at the first one
 * that is absent, reporting it by resource name. The two includes are each wrapped in their own
 * binding class, LayoutTitlebarBinding and ViewNoopenNoticeBinding, so their inner views are
 * reached through those objects.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout msgInfo;

    @NonNull
    public final RelativeLayout reDeviceMsg;

    @NonNull
    public final RelativeLayout reMessageType;

    /**
     * Not found by id: bind sets it by casting the root view itself. It therefore refers to the
     * same LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvContentMonthDay;

    @NonNull
    public final SmartRefreshLayout srfContent;

    /**
     * Holds the binding of the included title bar rather than the bare view, so the title bar's
     * children are reached as its fields.
     */
    @NonNull
    public final LayoutTitlebarBinding titleLayoutAbstract;

    @NonNull
    public final TextView tvDevice;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final RecyclerView videoList;

    /**
     * Like titleLayoutAbstract, this wraps an included layout in its own binding object.
     */
    @NonNull
    public final ViewNoopenNoticeBinding viewSystemNotice;

    private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout msgInfo,
            @NonNull RelativeLayout reDeviceMsg, @NonNull RelativeLayout reMessageType,
            @NonNull LinearLayout root, @NonNull RecyclerView rvContentMonthDay,
            @NonNull SmartRefreshLayout srfContent,
            @NonNull LayoutTitlebarBinding titleLayoutAbstract, @NonNull TextView tvDevice,
            @NonNull TextView tvMessage, @NonNull TextView tvMonth,
            @NonNull RecyclerView videoList, @NonNull ViewNoopenNoticeBinding viewSystemNotice) {
        this.rootView = rootView;
        this.msgInfo = msgInfo;
        this.reDeviceMsg = reDeviceMsg;
        this.reMessageType = reMessageType;
        this.root = root;
        this.rvContentMonthDay = rvContentMonthDay;
        this.srfContent = srfContent;
        this.titleLayoutAbstract = titleLayoutAbstract;
        this.tvDevice = tvDevice;
        this.tvMessage = tvMessage;
        this.tvMonth = tvMonth;
        this.videoList = videoList;
        this.viewSystemNotice = viewSystemNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added manually only when attachToParent is true, and
        // parent must then be non-null. With the single-argument overload, the root comes back
        // with no parent for the caller to place.
        View root = inflater.inflate(R.layout.fragment_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any missing view breaks out of this labeled block with id left pointing at that view;
        // only a complete set of views reaches the return inside.
        missingId: {
            id = R.id.msg_info;
            LinearLayout msgInfo = ViewBindings.findChildViewById(rootView, id);
            if (msgInfo == null) {
                break missingId;
            }

            id = R.id.re_deviceMsg;
            RelativeLayout reDeviceMsg = ViewBindings.findChildViewById(rootView, id);
            if (reDeviceMsg == null) {
                break missingId;
            }

            id = R.id.re_message_type;
            RelativeLayout reMessageType = ViewBindings.findChildViewById(rootView, id);
            if (reMessageType == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a LinearLayout throws
            // ClassCastException at this point, before the remaining ids are checked.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.rv_content_month_day;
            RecyclerView rvContentMonthDay = ViewBindings.findChildViewById(rootView, id);
            if (rvContentMonthDay == null) {
                break missingId;
            }

            id = R.id.srf_content;
            SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
            if (srfContent == null) {
                break missingId;
            }

            id = R.id.titleLayout_Abstract;
            View titleLayoutAbstract = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutAbstract == null) {
                break missingId;
            }
            // The include is bound right after its root is found, before tv_device and the later
            // views are checked.
            LayoutTitlebarBinding binding_titleLayoutAbstract = LayoutTitlebarBinding.bind(titleLayoutAbstract);

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.video_list;
            RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
            if (videoList == null) {
                break missingId;
            }

            id = R.id.view_system_notice;
            View viewSystemNotice = ViewBindings.findChildViewById(rootView, id);
            if (viewSystemNotice == null) {
                break missingId;
            }
            ViewNoopenNoticeBinding binding_viewSystemNotice = ViewNoopenNoticeBinding.bind(viewSystemNotice);

            // The root is passed twice, once as rootView for getRoot and once as the root field.
            // The argument order must match the private constructor.
            return new FragmentMsgBinding((LinearLayout) rootView, msgInfo, reDeviceMsg,
                    reMessageType, root, rvContentMonthDay, srfContent,
                    binding_titleLayoutAbstract, tvDevice, tvMessage, tvMonth, videoList,
                    binding_viewSystemNotice);
        }
        // The lookups stop at the first gap, so the message names only one id. For example, if
        // both tv_device and video_list are missing, only tv_device is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
