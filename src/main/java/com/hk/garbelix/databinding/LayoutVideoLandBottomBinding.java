/*
 * Inflates the layout_video_land_bottom resource and exposes 21 of its descendant views as typed,
 * final fields, with a LinearLayout as the root. Either inflate overload inflates the XML,
 * optionally adds it to a parent, and then hands the root to bind. bind is public, so it can also
 * be called on its own with a view that is already inflated. bind looks up each child by resource
 * ID in a fixed order and calls the private constructor only when every lookup succeeds, so no
 * instance exists with a missing child. If any child is absent, bind throws instead of returning,
 * naming the first missing ID.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

/**
 * Every field is assigned once in the constructor and no method changes it, so the binding returns
 * the same view objects for its whole life.
 */
public final class LayoutVideoLandBottomBinding implements ViewBinding {

    @NonNull
    public final FrameLayout flHorizontalVoice;
    @NonNull
    public final FrameLayout flIcoLandRemote3d;
    @NonNull
    public final FrameLayout flIcoLandShot;
    @NonNull
    public final FrameLayout flIcoLandVideo;
    @NonNull
    public final FrameLayout flLandIcoHistory;
    @NonNull
    public final FrameLayout flLandIcoReset;
    @NonNull
    public final FrameLayout flTbHorizontalMic;

    @NonNull
    public final TextView hdSdTvLand;

    @NonNull
    public final SwitchButton icoLandRemote3d;

    @NonNull
    public final SwitchButton icoLandRemoteRocker;

    @NonNull
    public final ImageView icoLandShot;

    @NonNull
    public final ImageView icoLandVideo;

    @NonNull
    public final ImageView ivZoom;

    @NonNull
    public final SwitchButton landHd;

    @NonNull
    public final ViewFlipper landHdSd;

    @NonNull
    public final ImageView landIcoHistory;

    @NonNull
    public final SwitchButton landSd;

    @NonNull
    public final LinearLayout llHorizontalView;

    @NonNull
    public final LinearLayout llZoomLand;

    @NonNull
    public final ImageView tbHorizontalMic;

    @NonNull
    public final SwitchButton tbHorizontalVoice;

    /**
     * The constructor is private, so bind is the only way to build an instance. The argument order
     * must match the call at the end of bind, and many arguments share a type, so swapping two
     * FrameLayouts or ImageViews would compile yet wire fields to the wrong views.
     */
    private LayoutVideoLandBottomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHorizontalVoice,
                                         @NonNull FrameLayout flIcoLandRemote3d, @NonNull FrameLayout flIcoLandShot,
                                         @NonNull FrameLayout flIcoLandVideo, @NonNull FrameLayout flLandIcoHistory,
                                         @NonNull FrameLayout flLandIcoReset, @NonNull FrameLayout flTbHorizontalMic,
                                         @NonNull TextView hdSdTvLand, @NonNull SwitchButton icoLandRemote3d,
                                         @NonNull SwitchButton icoLandRemoteRocker, @NonNull ImageView icoLandShot,
                                         @NonNull ImageView icoLandVideo,
                                         @NonNull ImageView ivZoom, @NonNull SwitchButton landHd,
                                         @NonNull ViewFlipper landHdSd, @NonNull ImageView landIcoHistory,
                                         @NonNull SwitchButton landSd, @NonNull LinearLayout llHorizontalView,
                                         @NonNull LinearLayout llZoomLand, @NonNull ImageView tbHorizontalMic,
                                         @NonNull SwitchButton tbHorizontalVoice) {
        this.rootView = rootView;
        this.flHorizontalVoice = flHorizontalVoice;
        this.flIcoLandRemote3d = flIcoLandRemote3d;
        this.flIcoLandShot = flIcoLandShot;
        this.flIcoLandVideo = flIcoLandVideo;
        this.flLandIcoHistory = flLandIcoHistory;
        this.flLandIcoReset = flLandIcoReset;
        this.flTbHorizontalMic = flTbHorizontalMic;
        this.hdSdTvLand = hdSdTvLand;
        this.icoLandRemote3d = icoLandRemote3d;
        this.icoLandRemoteRocker = icoLandRemoteRocker;
        this.icoLandShot = icoLandShot;
        this.icoLandVideo = icoLandVideo;
        this.ivZoom = ivZoom;
        this.landHd = landHd;
        this.landHdSd = landHdSd;
        this.landIcoHistory = landIcoHistory;
        this.landSd = landSd;
        this.llHorizontalView = llHorizontalView;
        this.llZoomLand = llZoomLand;
        this.tbHorizontalMic = tbHorizontalMic;
        this.tbHorizontalVoice = tbHorizontalVoice;
    }

    /**
     * This is the top-level view of the inflated layout. bind casts it to LinearLayout, so binding
     * a view whose root is another type fails with ClassCastException.
     */
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same root instance on every call. This is the view a caller adds to a window
        // or container, while the fields point into its subtree.
        return rootView;
    }

    @NonNull
    public static LayoutVideoLandBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoLandBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here. The parent is still passed so that LayoutParams of
        // its type are generated, and attaching is done separately below.
        View root = inflater.inflate(R.layout.layout_video_land_bottom, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which requires a non-null parent because
            // addView is called on it directly.
            parent.addView(root);
        }
        // Binding runs after the optional attach, so if a child is missing, the view may already
        // be added to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static LayoutVideoLandBottomBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its resource name.
        int id;
        // A break from this labeled block skips the constructor call and falls through to the
        // error path, with id still holding the resource ID that just failed to resolve.
        missingId:
        {
            id = R.id.fl_horizontal_voice;
            // findChildViewById returns null when no view with this ID exists under rootView,
            // which triggers the break. The generic return casts the result to the declared type.
            FrameLayout flHorizontalVoice = ViewBindings.findChildViewById(rootView, id);
            if (flHorizontalVoice == null) {
                break missingId;
            }

            id = R.id.fl_ico_land_remote_3d;
            FrameLayout flIcoLandRemote3d = ViewBindings.findChildViewById(rootView, id);
            if (flIcoLandRemote3d == null) {
                break missingId;
            }

            id = R.id.fl_ico_land_shot;
            FrameLayout flIcoLandShot = ViewBindings.findChildViewById(rootView, id);
            if (flIcoLandShot == null) {
                break missingId;
            }

            id = R.id.fl_ico_land_video;
            FrameLayout flIcoLandVideo = ViewBindings.findChildViewById(rootView, id);
            if (flIcoLandVideo == null) {
                break missingId;
            }

            id = R.id.fl_land_ico_history;
            FrameLayout flLandIcoHistory = ViewBindings.findChildViewById(rootView, id);
            if (flLandIcoHistory == null) {
                break missingId;
            }

            id = R.id.fl_land_ico_reset;
            FrameLayout flLandIcoReset = ViewBindings.findChildViewById(rootView, id);
            if (flLandIcoReset == null) {
                break missingId;
            }

            id = R.id.fl_tb_horizontal_mic;
            FrameLayout flTbHorizontalMic  = ViewBindings.findChildViewById(rootView, id);
            if (flTbHorizontalMic == null) {
                break missingId;
            }

            id = R.id.hd_sd_tv_land;
            TextView hdSdTvLand = ViewBindings.findChildViewById(rootView, id);
            if (hdSdTvLand == null) {
                break missingId;
            }

            id = R.id.ico_land_remote_3d;
            // The lookup's generic result is cast on assignment, so a view with this ID that is
            // not a SwitchButton throws ClassCastException here instead of taking the missing-view
            // path.
            SwitchButton icoLandRemote3d = ViewBindings.findChildViewById(rootView, id);
            if (icoLandRemote3d == null) {
                break missingId;
            }

            id = R.id.ico_land_remote_rocker;
            SwitchButton icoLandRemoteRocker = ViewBindings.findChildViewById(rootView, id);
            if (icoLandRemoteRocker == null) {
                break missingId;
            }

            id = R.id.ico_land_shot;
            ImageView icoLandShot = ViewBindings.findChildViewById(rootView, id);
            if (icoLandShot == null) {
                break missingId;
            }

            id = R.id.ico_land_video;
            ImageView icoLandVideo = ViewBindings.findChildViewById(rootView, id);
            if (icoLandVideo == null) {
                break missingId;
            }

            id = R.id.iv_zoom;
            ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
            if (ivZoom == null) {
                break missingId;
            }

            id = R.id.land_hd;
            SwitchButton landHd = ViewBindings.findChildViewById(rootView, id);
            if (landHd == null) {
                break missingId;
            }

            id = R.id.land_hd_sd;
            ViewFlipper landHdSd = ViewBindings.findChildViewById(rootView, id);
            if (landHdSd == null) {
                break missingId;
            }

            id = R.id.land_ico_history;
            ImageView landIcoHistory = ViewBindings.findChildViewById(rootView, id);
            if (landIcoHistory == null) {
                break missingId;
            }

            id = R.id.land_sd;
            SwitchButton landSd = ViewBindings.findChildViewById(rootView, id);
            if (landSd == null) {
                break missingId;
            }

            id = R.id.ll_horizontal_view;
            LinearLayout llHorizontalView = ViewBindings.findChildViewById(rootView, id);
            if (llHorizontalView == null) {
                break missingId;
            }

            id = R.id.ll_zoom_land;
            LinearLayout llZoomLand = ViewBindings.findChildViewById(rootView, id);
            if (llZoomLand == null) {
                break missingId;
            }

            id = R.id.tb_horizontal_mic;
            ImageView tbHorizontalMic = ViewBindings.findChildViewById(rootView, id);
            if (tbHorizontalMic == null) {
                break missingId;
            }

            id = R.id.tb_horizontal_voice;
            SwitchButton tbHorizontalVoice = ViewBindings.findChildViewById(rootView, id);
            if (tbHorizontalVoice == null) {
                break missingId;
            }

            // Every lookup above has succeeded at this point, so all 21 child arguments are
            // non-null. The cast of rootView is the only remaining failure on this path.
            return new LayoutVideoLandBottomBinding((LinearLayout) rootView, flHorizontalVoice, flIcoLandRemote3d,
                    flIcoLandShot, flIcoLandVideo, flLandIcoHistory, flLandIcoReset, flTbHorizontalMic, hdSdTvLand,
                    icoLandRemote3d, icoLandRemoteRocker, icoLandShot, icoLandVideo, ivZoom, landHd, landHdSd,
                    landIcoHistory, landSd, llHorizontalView, llZoomLand, tbHorizontalMic, tbHorizontalVoice);
        }
        // Turns the failing integer ID into its full resource name, for example
        // <package>:id/iv_zoom when the iv_zoom lookup was the first to return null.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never get a partly bound object. Only the
        // first missing ID in lookup order is named, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
