/*
 * Wraps one inflated video_page_list_item_new_care layout in typed view references, so callers
 * reach its children without repeated lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind resolves every required child ID in a fixed
 * order and calls the private constructor only once all of them are found. The first absent ID
 * ends the search and is reported by resource name in a NullPointerException. The root itself is
 * cast to CustomRelativeLayout and serves both as getRoot() and as the reContent field.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomRelativeLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

/**
 * Instances are created only through bind, so every public field is non-null and refers to a view
 * in the same tree as the root. The fields are final and are never looked up again, so views later
 * swapped out of the tree are not reflected here.
 */
public final class VideoPageListItemNewCareBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot(). It is the same object as reContent, because
     * bind passes the cast root for both.
     */
    @NonNull
    private final CustomRelativeLayout rootView;

    @NonNull
    public final ImageView iv4gStatus;

    /**
     * Declared with the app's own ProgressImageView type. bind's lookup casts whatever view sits
     * under iv_batter to it, so a view of another class there fails with a ClassCastException
     * rather than the missing-ID exception.
     */
    @NonNull
    public final ProgressImageView ivBatter;

    @NonNull
    public final ImageView ivCloud;

    @NonNull
    public final ImageView ivDevicePic;

    @NonNull
    public final ImageView ivDeviceStatus;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final ImageView ivPower;

    @NonNull
    public final ImageView ivService;

    /**
     * Typed as a ConstraintLayout rather than an ImageView despite its prefix, because bind looks
     * it up with that type. Callers must treat it as a container.
     */
    @NonNull
    public final ConstraintLayout ivServiceCy;

    @NonNull
    public final ImageView ivSleep;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llDeviceOffline;

    /**
     * Held as a RelativeLayout, as llService is too, so the ll prefix does not mean a LinearLayout
     * here.
     */
    @NonNull
    public final RelativeLayout llMessage;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llPlayback;

    @NonNull
    public final RelativeLayout llService;

    @NonNull
    public final LinearLayout llSetting;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final TextView packageDay;

    @NonNull
    public final RelativeLayout reBatter;

    /**
     * Not looked up by ID: bind fills it with the root view itself. It and getRoot() are therefore
     * one object, and changes made through either affect both.
     */
    @NonNull
    public final CustomRelativeLayout reContent;

    @NonNull
    public final RelativeLayout reType;

    @NonNull
    public final RelativeLayout rlContentAlarm;

    @NonNull
    public final RelativeLayout rlContentFlow;

    @NonNull
    public final TextView tvBatterModel;

    @NonNull
    public final TextView tvDeviceHelp;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceOfflineTime;

    @NonNull
    public final TextView tvMsgCount;

    @NonNull
    public final TextView tvOfflineContent;

    @NonNull
    public final TextView tvPower;

    @NonNull
    public final TextView tvService;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvType;

    /**
     * Called only by bind, after every lookup has succeeded. Many parameters share a type, so the
     * argument order must match the order bind passes them; a swap would still compile but bind
     * the wrong views.
     */
    private VideoPageListItemNewCareBinding(@NonNull CustomRelativeLayout rootView,
            @NonNull ImageView iv4gStatus, @NonNull ProgressImageView ivBatter,
            @NonNull ImageView ivCloud, @NonNull ImageView ivDevicePic,
            @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivMsg,
            @NonNull ImageView ivPower, @NonNull ImageView ivService,
            @NonNull ConstraintLayout ivServiceCy, @NonNull ImageView ivSleep,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llDeviceOffline,
            @NonNull RelativeLayout llMessage, @NonNull LinearLayout llMore,
            @NonNull LinearLayout llPlayback, @NonNull RelativeLayout llService,
            @NonNull LinearLayout llSetting, @NonNull LinearLayout llStatus,
            @NonNull TextView packageDay, @NonNull RelativeLayout reBatter,
            @NonNull CustomRelativeLayout reContent, @NonNull RelativeLayout reType,
            @NonNull RelativeLayout rlContentAlarm, @NonNull RelativeLayout rlContentFlow,
            @NonNull TextView tvBatterModel, @NonNull TextView tvDeviceHelp,
            @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceOfflineTime,
            @NonNull TextView tvMsgCount, @NonNull TextView tvOfflineContent,
            @NonNull TextView tvPower, @NonNull TextView tvService, @NonNull TextView tvShare,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.iv4gStatus = iv4gStatus;
        this.ivBatter = ivBatter;
        this.ivCloud = ivCloud;
        this.ivDevicePic = ivDevicePic;
        this.ivDeviceStatus = ivDeviceStatus;
        this.ivMsg = ivMsg;
        this.ivPower = ivPower;
        this.ivService = ivService;
        this.ivServiceCy = ivServiceCy;
        this.ivSleep = ivSleep;
        this.llBottom = llBottom;
        this.llDeviceOffline = llDeviceOffline;
        this.llMessage = llMessage;
        this.llMore = llMore;
        this.llPlayback = llPlayback;
        this.llService = llService;
        this.llSetting = llSetting;
        this.llStatus = llStatus;
        this.packageDay = packageDay;
        this.reBatter = reBatter;
        this.reContent = reContent;
        this.reType = reType;
        this.rlContentAlarm = rlContentAlarm;
        this.rlContentFlow = rlContentFlow;
        this.tvBatterModel = tvBatterModel;
        this.tvDeviceHelp = tvDeviceHelp;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceOfflineTime = tvDeviceOfflineTime;
        this.tvMsgCount = tvMsgCount;
        this.tvOfflineContent = tvOfflineContent;
        this.tvPower = tvPower;
        this.tvService = tvService;
        this.tvShare = tvShare;
        this.tvType = tvType;
    }

    /**
     * Returns the outermost view to hand to a list holder or add to a parent. For this layout it
     * is a CustomRelativeLayout, which narrows the ViewBinding return type.
     */
    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * parent. Use this when the caller will add the root itself later.
     */
    @NonNull
    public static VideoPageListItemNewCareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build the root's layout params from that parent, and
     * attachToParent decides whether the root is also added to it. If attachToParent is true,
     * parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static VideoPageListItemNewCareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. Attaching happens separately below, which keeps bind working on the
        // right view.
        View root = inflater.inflate(R.layout.video_page_list_item_new_care, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated tree, for example one inflated elsewhere or reused by a list. The
     * argument must be the layout root: it is cast to CustomRelativeLayout, so any other root type
     * throws a ClassCastException, and every child ID below must exist beneath it.
     */
    @NonNull
    public static VideoPageListItemNewCareBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it still names the view that was
        // not found.
        int id;
        // Each lookup either yields a view or breaks out of this labelled block. Only a run in
        // which every lookup succeeds reaches the return inside it.
        missingId: {
            // Lookups run in this fixed order, so when several IDs are missing, only the first in
            // the sequence is reported. For example, if both iv_cloud and tv_type are absent, the
            // exception names iv_cloud.
            id = R.id.iv_4g_status;
            // findChildViewById searches below the root and returns null when nothing matches;
            // each null check turns that into a break.
            ImageView iv4gStatus = ViewBindings.findChildViewById(rootView, id);
            if (iv4gStatus == null) {
                break missingId;
            }

            id = R.id.iv_batter;
            ProgressImageView ivBatter = ViewBindings.findChildViewById(rootView, id);
            if (ivBatter == null) {
                break missingId;
            }

            id = R.id.iv_cloud;
            ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
            if (ivCloud == null) {
                break missingId;
            }

            id = R.id.iv_device_pic;
            ImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
            if (ivDevicePic == null) {
                break missingId;
            }

            id = R.id.iv_device_status;
            ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceStatus == null) {
                break missingId;
            }

            id = R.id.iv_msg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.iv_power;
            ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
            if (ivPower == null) {
                break missingId;
            }

            id = R.id.iv_service;
            ImageView ivService = ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = R.id.ivServiceCy;
            ConstraintLayout ivServiceCy = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceCy == null) {
                break missingId;
            }

            id = R.id.iv_sleep;
            ImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
            if (ivSleep == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_device_offline;
            LinearLayout llDeviceOffline = ViewBindings.findChildViewById(rootView, id);
            if (llDeviceOffline == null) {
                break missingId;
            }

            id = R.id.ll_message;
            RelativeLayout llMessage = ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_playback;
            LinearLayout llPlayback = ViewBindings.findChildViewById(rootView, id);
            if (llPlayback == null) {
                break missingId;
            }

            id = R.id.ll_service;
            RelativeLayout llService = ViewBindings.findChildViewById(rootView, id);
            if (llService == null) {
                break missingId;
            }

            id = R.id.ll_setting;
            LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
            if (llSetting == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.packageDay;
            TextView packageDay = ViewBindings.findChildViewById(rootView, id);
            if (packageDay == null) {
                break missingId;
            }

            id = R.id.re_batter;
            RelativeLayout reBatter = ViewBindings.findChildViewById(rootView, id);
            if (reBatter == null) {
                break missingId;
            }

            // There is no lookup or null check here: the root itself becomes reContent, and the
            // cast assumes the layout root is a CustomRelativeLayout. The cast runs before the
            // remaining lookups, so a wrong root type fails here even if later IDs are also
            // missing.
            CustomRelativeLayout reContent = (CustomRelativeLayout) rootView;

            id = R.id.re_type;
            RelativeLayout reType = ViewBindings.findChildViewById(rootView, id);
            if (reType == null) {
                break missingId;
            }

            id = R.id.rl_content_alarm;
            RelativeLayout rlContentAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rlContentAlarm == null) {
                break missingId;
            }

            id = R.id.rl_content_flow;
            RelativeLayout rlContentFlow = ViewBindings.findChildViewById(rootView, id);
            if (rlContentFlow == null) {
                break missingId;
            }

            id = R.id.tv_batter_model;
            TextView tvBatterModel = ViewBindings.findChildViewById(rootView, id);
            if (tvBatterModel == null) {
                break missingId;
            }

            id = R.id.tv_device_help;
            TextView tvDeviceHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceHelp == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_offline_time;
            TextView tvDeviceOfflineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceOfflineTime == null) {
                break missingId;
            }

            id = R.id.tv_msg_count;
            TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgCount == null) {
                break missingId;
            }

            id = R.id.tv_offline_content;
            TextView tvOfflineContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOfflineContent == null) {
                break missingId;
            }

            id = R.id.tv_power;
            TextView tvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tv_service;
            TextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // The root is cast again for the rootView parameter and also passed as reContent, so
            // both fields point at one view.
            return new VideoPageListItemNewCareBinding((CustomRelativeLayout) rootView, iv4gStatus,
                    ivBatter, ivCloud, ivDevicePic, ivDeviceStatus, ivMsg, ivPower, ivService,
                    ivServiceCy, ivSleep, llBottom, llDeviceOffline, llMessage, llMore, llPlayback,
                    llService, llSetting, llStatus, packageDay, reBatter, reContent, reType,
                    rlContentAlarm, rlContentFlow, tvBatterModel, tvDeviceHelp, tvDeviceName,
                    tvDeviceOfflineTime, tvMsgCount, tvOfflineContent, tvPower, tvService, tvShare,
                    tvType);
        }
        // Turns the failing ID into its resource name for the message, in Android's
        // package:type/entry form; for example, a missing tv_type gives a name ending in
        // id/tv_type.
        String missingId = rootView.getResources().getResourceName(id);
        // A plain NullPointerException signals a layout that lacks a required view, so callers
        // catching by type must catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
