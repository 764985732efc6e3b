/*
 * Inflates layout_video_land_bottom_gun and binds 22 of its descendant views, rooted in a
 * LinearLayout, to typed final fields. It shares most IDs with LayoutVideoLandBottomBinding but
 * has no remote rocker switch, adds ivScaleBigGun and ivScaleSmallGun, and types tbHorizontalMic
 * as CustomClickImageView. The inflate overloads inflate the XML, optionally attach it, and pass
 * the root to bind. bind resolves every child in field order and calls the private constructor
 * only if all are found. A missing child ends in an exception that names the first absent ID,
 * never in a null return.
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
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.SwitchButton;

/**
 * Fields are written only by the constructor and never reassigned, so each one keeps pointing at
 * the same view inside getRoot()'s subtree.
 */
public final class LayoutVideoLandBottomGunBinding implements ViewBinding {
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
    public final ImageView icoLandShot;
    @NonNull
    public final ImageView icoLandVideo;
    @NonNull
    public final ImageView ivScaleBigGun;
    @NonNull
    public final ImageView ivScaleSmallGun;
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
    /**
     * Declared as CustomClickImageView, so bind requires the tb_horizontal_mic view in this layout
     * to be that class or a subclass. A plain ImageView under that ID fails the cast in bind.
     */
    @NonNull
    public final CustomClickImageView tbHorizontalMic;
    @NonNull
    public final SwitchButton tbHorizontalVoice;

    /**
     * Reachable only from bind. Its 23 parameters must line up with the call at the end of bind.
     * Several neighbours share a type, such as ivScaleBigGun and ivScaleSmallGun, so a swap would
     * still compile and silently bind the wrong views.
     */
    private LayoutVideoLandBottomGunBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHorizontalVoice,
                                         @NonNull FrameLayout flIcoLandRemote3d, @NonNull FrameLayout flIcoLandShot,
                                         @NonNull FrameLayout flIcoLandVideo, @NonNull FrameLayout flLandIcoHistory,
                                         @NonNull FrameLayout flLandIcoReset, @NonNull FrameLayout flTbHorizontalMic,
                                         @NonNull TextView hdSdTvLand, @NonNull SwitchButton icoLandRemote3d,
                                         @NonNull ImageView icoLandShot, @NonNull ImageView icoLandVideo,
                                         @NonNull ImageView ivScaleBigGun, @NonNull ImageView ivScaleSmallGun,
                                         @NonNull ImageView ivZoom, @NonNull SwitchButton landHd,
                                         @NonNull ViewFlipper landHdSd, @NonNull ImageView landIcoHistory,
                                         @NonNull SwitchButton landSd, @NonNull LinearLayout llHorizontalView,
                                         @NonNull LinearLayout llZoomLand, @NonNull  CustomClickImageView tbHorizontalMic,
                                         @NonNull SwitchButton tbHorizontalVoice) {
        // rootView is stored alongside the children so getRoot can hand back the exact view the
        // children were found under.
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
        this.icoLandShot = icoLandShot;
        this.icoLandVideo = icoLandVideo;
        this.ivScaleBigGun = ivScaleBigGun;
        this.ivScaleSmallGun = ivScaleSmallGun;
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
     * Typed as LinearLayout to match the cast in bind; a layout whose root is not a LinearLayout
     * fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The stored root is returned directly, with no copy or lookup, so repeated calls give the
        // same object.
        return rootView;
    }

    @NonNull
    public static LayoutVideoLandBottomGunBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which leaves the root without parent-derived
        // LayoutParams until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoLandBottomGunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is told never to attach, so the returned view is the layout root rather
        // than the parent. The parent, if given, only shapes the generated LayoutParams.
        View root = inflater.inflate(R.layout.layout_video_land_bottom_gun, parent, false);
        if (attachToParent) {
            // Attaching manually needs a non-null parent; calling with attachToParent true and
            // parent null makes this addView call throw NullPointerException.
            parent.addView(root);
        }
        // The view is attached before binding, so if bind throws for a missing child, the
        // incomplete layout has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutVideoLandBottomGunBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its resource name.
        int id;
        // Breaking out of this labeled block bypasses the return and lands on the error code after
        // it, where id names the lookup that failed.
        missingId:
        {
            id = R.id.fl_horizontal_voice;
            // A null result here means no view with fl_horizontal_voice exists under rootView. The
            // same check-then-break pattern repeats for each following ID.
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
            SwitchButton icoLandRemote3d = ViewBindings.findChildViewById(rootView, id);
            if (icoLandRemote3d == null) {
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

            // The two scale images are looked up between ico_land_video and iv_zoom. When several
            // views are missing, their position in this order decides which name the error
            // reports.
            id = R.id.iv_scale_big_gun;
            ImageView ivScaleBigGun = ViewBindings.findChildViewById(rootView, id);
            if (ivScaleBigGun == null) {
                break missingId;
            }

            id = R.id.iv_scale_small_gun;
            ImageView ivScaleSmallGun = ViewBindings.findChildViewById(rootView, id);
            if (ivScaleSmallGun == null) {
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
            // The generic lookup casts to CustomClickImageView on assignment, so a view of the
            // wrong class under this ID throws ClassCastException instead of taking the break.
            CustomClickImageView tbHorizontalMic = ViewBindings.findChildViewById(rootView, id);
            if (tbHorizontalMic == null) {
                break missingId;
            }

            id = R.id.tb_horizontal_voice;
            SwitchButton tbHorizontalVoice = ViewBindings.findChildViewById(rootView, id);
            if (tbHorizontalVoice == null) {
                break missingId;
            }

            // Reached only after all 22 lookups have produced non-null views; casting rootView to
            // LinearLayout is the last step that can still fail.
            return new LayoutVideoLandBottomGunBinding((LinearLayout) rootView, flHorizontalVoice, flIcoLandRemote3d,
                    flIcoLandShot, flIcoLandVideo, flLandIcoHistory, flLandIcoReset, flTbHorizontalMic, hdSdTvLand,
                    icoLandRemote3d, icoLandShot, icoLandVideo, ivScaleBigGun, ivScaleSmallGun,
                    ivZoom, landHd, landHdSd, landIcoHistory, landSd, llHorizontalView, llZoomLand,
                    tbHorizontalMic, tbHorizontalVoice);
        }
        // Converts the numeric ID left by the break into its qualified resource name, for example
        // <package>:id/iv_scale_small_gun if that lookup was the first to come back null.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null return, so no half-populated binding reaches callers, and
        // each call reports only one missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
