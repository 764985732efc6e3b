/*
 * Wraps the R.layout.activity_hiseexplayback view tree so callers reach its child views through
 * typed fields instead of repeated id lookups. The inflate overloads build the tree and hand it to
 * bind, which resolves every field; bind can also be called directly on a tree inflated elsewhere.
 * Five of the children are included layouts, so bind wraps each in its own binding class, whose
 * bind does its own lookups. A binding is constructed only after every child has been found, which
 * is what lets each field be non-null.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NCircleProgressView;

public final class ActivityHiseexplaybackBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NCircleProgressView cpvLoading;

    /**
     * This is a nested binding for the included horizontal_titlebar layout, not a View, and that
     * layout's own children are reached through this object.
     */
    @NonNull
    public final LayoutVideoLandTitlebarBinding horizontalTitlebar;

    @NonNull
    public final RelativeLayout htlvContent;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout reContent;

    @NonNull
    public final RelativeLayout reLoading;

    @NonNull
    public final ViewCloudTitlebarBinding titlebar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final ViewNoOpenCloudBinding viewNoOpenCloud;

    @NonNull
    public final ViewNoOpenCloudLandBinding viewNoOpenCloudLand;

    @NonNull
    public final ViewNoSdcardLandBinding viewNoSdcardLand;

    @NonNull
    public final ViewOfflineBinding viewOffline;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded; the
     * arguments are stored without further checks.
     */
    private ActivityHiseexplaybackBinding(@NonNull RelativeLayout rootView,
            @NonNull NCircleProgressView cpvLoading,
            @NonNull LayoutVideoLandTitlebarBinding horizontalTitlebar,
            @NonNull RelativeLayout htlvContent, @NonNull ImageView ivClose,
            @NonNull RelativeLayout reContent, @NonNull RelativeLayout reLoading,
            @NonNull ViewCloudTitlebarBinding titlebar, @NonNull TextView tvContent,
            @NonNull ViewNoOpenCloudBinding viewNoOpenCloud,
            @NonNull ViewNoOpenCloudLandBinding viewNoOpenCloudLand,
            @NonNull ViewNoSdcardLandBinding viewNoSdcardLand,
            @NonNull ViewOfflineBinding viewOffline) {
        this.rootView = rootView;
        this.cpvLoading = cpvLoading;
        this.horizontalTitlebar = horizontalTitlebar;
        this.htlvContent = htlvContent;
        this.ivClose = ivClose;
        this.reContent = reContent;
        this.reLoading = reLoading;
        this.titlebar = titlebar;
        this.tvContent = tvContent;
        this.viewNoOpenCloud = viewNoOpenCloud;
        this.viewNoOpenCloudLand = viewNoOpenCloudLand;
        this.viewNoSdcardLand = viewNoSdcardLand;
        this.viewOffline = viewOffline;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // parent; the caller must add it somewhere, for example by passing getRoot to
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHiseexplaybackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, passing parent only so LayoutInflater can build layout params
        // for the root; attachment is then done by hand below.
        View root = inflater.inflate(R.layout.activity_hiseexplayback, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView, so
        // callers must supply a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call, so a layout missing a required id fails
        // here at inflate time.
        return bind(root);
    }

    @NonNull
    public static ActivityHiseexplaybackBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every break jumps past the return below to the throw, and id still holds the resource id
        // whose lookup just returned null.
        missingId: {
            id = R.id.cpv_loading;
            NCircleProgressView cpvLoading = ViewBindings.findChildViewById(rootView, id);
            if (cpvLoading == null) {
                break missingId;
            }

            // For an included layout only its root is looked up here; the nested bind then checks
            // that layout's own children and throws its own missing-view error if one is absent.
            id = R.id.horizontal_titlebar;
            View horizontalTitlebar = ViewBindings.findChildViewById(rootView, id);
            LayoutVideoLandTitlebarBinding horizontalTitlebarBinding = null;
            if (horizontalTitlebar != null) {
                horizontalTitlebarBinding = LayoutVideoLandTitlebarBinding.bind(horizontalTitlebar);
            } else {
                break missingId;
            }

            id = R.id.htlv_content;
            RelativeLayout htlvContent = ViewBindings.findChildViewById(rootView, id);
            if (htlvContent == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.re_content;
            RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
            if (reContent == null) {
                break missingId;
            }

            id = R.id.re_loading;
            RelativeLayout reLoading = ViewBindings.findChildViewById(rootView, id);
            if (reLoading == null) {
                break missingId;
            }

            id = R.id.titlebar;
            View titlebar = ViewBindings.findChildViewById(rootView, id);
            ViewCloudTitlebarBinding titlebarBinding = null;
            if (titlebar != null) {
                titlebarBinding = ViewCloudTitlebarBinding.bind(titlebar);
            } else {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_no_open_cloud;
            View viewNoOpenCloud = ViewBindings.findChildViewById(rootView, id);
            ViewNoOpenCloudBinding viewNoOpenCloudBinding = null;
            if (viewNoOpenCloud != null) {
                viewNoOpenCloudBinding = ViewNoOpenCloudBinding.bind(viewNoOpenCloud);
            } else {
                break missingId;
            }

            id = R.id.view_no_open_cloud_land;
            View viewNoOpenCloudLand = ViewBindings.findChildViewById(rootView, id);
            ViewNoOpenCloudLandBinding viewNoOpenCloudLandBinding = null;
            if (viewNoOpenCloudLand != null) {
                viewNoOpenCloudLandBinding = ViewNoOpenCloudLandBinding.bind(viewNoOpenCloudLand);
            } else {
                break missingId;
            }

            id = R.id.view_no_sdcard_land;
            View viewNoSdcardLand = ViewBindings.findChildViewById(rootView, id);
            ViewNoSdcardLandBinding viewNoSdcardLandBinding = null;
            if (viewNoSdcardLand != null) {
                viewNoSdcardLandBinding = ViewNoSdcardLandBinding.bind(viewNoSdcardLand);
            } else {
                break missingId;
            }

            id = R.id.view_offline;
            View viewOffline = ViewBindings.findChildViewById(rootView, id);
            ViewOfflineBinding viewOfflineBinding = null;
            if (viewOffline != null) {
                viewOfflineBinding = ViewOfflineBinding.bind(viewOffline);
            } else {
                break missingId;
            }

            // The cast expects the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here, after all child lookups have passed.
            return new ActivityHiseexplaybackBinding((RelativeLayout) rootView, cpvLoading,
                    horizontalTitlebarBinding, htlvContent, ivClose, reContent, reLoading,
                    titlebarBinding, tvContent, viewNoOpenCloudBinding, viewNoOpenCloudLandBinding,
                    viewNoSdcardLandBinding, viewOfflineBinding);
        }
        // For example, a missing cpv_loading gives "Missing required view with ID:
        // com.hk.garbelix:id/cpv_loading".
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches this exception, so binding a layout that lacks an id fails
        // at the call to bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
