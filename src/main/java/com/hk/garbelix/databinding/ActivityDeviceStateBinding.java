/*
 * Binds the activity_device_state layout, whose root is a ScrollView. inflate creates the view
 * tree and hands the root to bind. bind looks up thirteen views by id: eight ConfigItemLayouts, a
 * TextView for the system version, a plain View, a LinearLayout and two more TextViews. It throws
 * a NullPointerException naming the first id it cannot find, and otherwise builds a binding that
 * exposes each view as a public final field. The lookups, and the constructor parameters, follow
 * alphabetical order of the id names, so that order decides which id is reported when several
 * views are missing.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityDeviceStateBinding implements ViewBinding {
    /**
     * Typed as ScrollView, the type getRoot returns; a ScrollView holds a single direct child, so
     * the views below are found inside that child.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * ConfigItemLayout is this app's own widget; the binding only stores the reference and sets
     * nothing on it.
     */
    @NonNull
    public final ConfigItemLayout itemInfoIccid;

    @NonNull
    public final ConfigItemLayout itemInfoImei;

    @NonNull
    public final ConfigItemLayout itemInfoLicense;

    @NonNull
    public final ConfigItemLayout itemInfoMac;

    @NonNull
    public final ConfigItemLayout itemInfoName;

    @NonNull
    public final ConfigItemLayout itemInfoSim;

    @NonNull
    public final ConfigItemLayout itemInfoSn;

    /**
     * Unlike the other item_info_ fields this one is a plain TextView, so code that treats every
     * item_info_ field as a ConfigItemLayout must handle it separately.
     */
    @NonNull
    public final TextView itemInfoSysVersion;

    @NonNull
    public final ConfigItemLayout itemInfoVersion;

    /**
     * Typed only as View, so callers can use View methods such as setVisibility but nothing
     * class-specific without a cast.
     */
    @NonNull
    public final View ivRed;

    /**
     * A LinearLayout nested in the tree; the binding attaches no listener to it.
     */
    @NonNull
    public final LinearLayout llUpdate;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSim;

    /**
     * Private; bind passes all thirteen views after checking each for null, so no field of a built
     * binding is ever null.
     */
    private ActivityDeviceStateBinding(@NonNull ScrollView rootView, @NonNull ConfigItemLayout itemInfoIccid,
            @NonNull ConfigItemLayout itemInfoImei, @NonNull ConfigItemLayout itemInfoLicense,
            @NonNull ConfigItemLayout itemInfoMac, @NonNull ConfigItemLayout itemInfoName,
            @NonNull ConfigItemLayout itemInfoSim, @NonNull ConfigItemLayout itemInfoSn,
            @NonNull TextView itemInfoSysVersion, @NonNull ConfigItemLayout itemInfoVersion, @NonNull View ivRed,
            @NonNull LinearLayout llUpdate, @NonNull TextView tvContent, @NonNull TextView tvSim) {
        this.rootView = rootView;
        this.itemInfoIccid = itemInfoIccid;
        this.itemInfoImei = itemInfoImei;
        this.itemInfoLicense = itemInfoLicense;
        this.itemInfoMac = itemInfoMac;
        this.itemInfoName = itemInfoName;
        this.itemInfoSim = itemInfoSim;
        this.itemInfoSn = itemInfoSn;
        this.itemInfoSysVersion = itemInfoSysVersion;
        this.itemInfoVersion = itemInfoVersion;
        this.ivRed = ivRed;
        this.llUpdate = llUpdate;
        this.tvContent = tvContent;
        this.tvSim = tvSim;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is left unattached and gets no layout params from its
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to derive layout params; attaching happens afterwards and only
        // when attachToParent is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_device_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceStateBinding bind(@NonNull View rootView) {
        int id;
        // With all views present bind does thirteen searches; with several missing it reports only
        // the first in the order below. For example, if item_info_mac and tv_sim are both absent,
        // the message names item_info_mac and the search stops there.
        missingId: {
            id = R.id.item_info_iccid;
            // findChildViewById searches the views under rootView and returns null when none has
            // this id; a view with the id but of another class throws ClassCastException at this
            // assignment.
            ConfigItemLayout itemInfoIccid = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoIccid == null) {
                break missingId;
            }

            id = R.id.item_info_imei;
            ConfigItemLayout itemInfoImei = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoImei == null) {
                break missingId;
            }

            id = R.id.item_info_license;
            ConfigItemLayout itemInfoLicense = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoLicense == null) {
                break missingId;
            }

            id = R.id.item_info_mac;
            ConfigItemLayout itemInfoMac = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoMac == null) {
                break missingId;
            }

            id = R.id.item_info_name;
            ConfigItemLayout itemInfoName = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoName == null) {
                break missingId;
            }

            id = R.id.item_info_sim;
            ConfigItemLayout itemInfoSim = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoSim == null) {
                break missingId;
            }

            id = R.id.item_info_sn;
            ConfigItemLayout itemInfoSn = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoSn == null) {
                break missingId;
            }

            id = R.id.item_info_sys_version;
            TextView itemInfoSysVersion = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoSysVersion == null) {
                break missingId;
            }

            id = R.id.item_info_version;
            ConfigItemLayout itemInfoVersion = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoVersion == null) {
                break missingId;
            }

            id = R.id.iv_red;
            // Any view class satisfies this lookup, since the target type is View, so only a
            // missing iv_red can fail it.
            View ivRed = ViewBindings.findChildViewById(rootView, id);
            if (ivRed == null) {
                break missingId;
            }

            id = R.id.ll_update;
            LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
            if (llUpdate == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sim;
            TextView tvSim = ViewBindings.findChildViewById(rootView, id);
            if (tvSim == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ScrollView; any other root type throws
            // ClassCastException here.
            return new ActivityDeviceStateBinding((ScrollView) rootView, itemInfoIccid, itemInfoImei, itemInfoLicense,
                    itemInfoMac, itemInfoName, itemInfoSim, itemInfoSn, itemInfoSysVersion, itemInfoVersion, ivRed,
                    llUpdate, tvContent, tvSim);
        }
        // getResourceName turns the id left by the failed lookup into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
