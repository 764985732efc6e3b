/*
 * Binds the layout_big_ball_ptz layout and exposes ten named descendants of its RelativeLayout
 * root. One of those descendants is wrapped in a nested ReContentBigBallFourBinding rather than
 * held as a view. bind looks the views up in alphabetical ID order and stops at the first missing
 * one. For re_content_four it finds a plain View and hands it to the nested binding's own bind
 * before continuing. This class has no fields for views inside the re_content_four subtree other
 * than that nested binding.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.RockerControllerView;

@SuppressWarnings("all")
public final class LayoutBigBallPtzBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view with R.id.acsb_content must be an AppCompatSeekBar or a subclass, since the lookup
     * result is cast to that class on assignment.
     */
    @NonNull
    public final AppCompatSeekBar acsbContent;

    @NonNull
    public final ImageView ivAddPtz;

    @NonNull
    public final LinearLayout lvPtzSpeed;

    /**
     * Holds a binding object, not a view: the nested binding built over the view with
     * R.id.re_content_four.
     */
    @NonNull
    public final ReContentBigBallFourBinding reContentFour;

    @NonNull
    public final RelativeLayout rlContentCenter;

    @NonNull
    public final RelativeLayout rlContentTop;

    /**
     * The same cast rule applies, so a view under R.id.rocker_controller_big_ball that is not a
     * RockerControllerView makes bind throw ClassCastException.
     */
    @NonNull
    public final RockerControllerView rockerControllerBigBall;

    @NonNull
    public final TextView tvBigBallCollect;

    @NonNull
    public final TextView tvBigBallTrackMove;

    @NonNull
    public final TextView tvNumber;

    private LayoutBigBallPtzBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatSeekBar acsbContent, @NonNull ImageView ivAddPtz,
            @NonNull LinearLayout lvPtzSpeed, @NonNull ReContentBigBallFourBinding reContentFour,
            @NonNull RelativeLayout rlContentCenter, @NonNull RelativeLayout rlContentTop,
            @NonNull RockerControllerView rockerControllerBigBall,
            @NonNull TextView tvBigBallCollect, @NonNull TextView tvBigBallTrackMove,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.acsbContent = acsbContent;
        this.ivAddPtz = ivAddPtz;
        this.lvPtzSpeed = lvPtzSpeed;
        this.reContentFour = reContentFour;
        this.rlContentCenter = rlContentCenter;
        this.rlContentTop = rlContentTop;
        this.rockerControllerBigBall = rockerControllerBigBall;
        this.tvBigBallCollect = tvBigBallCollect;
        this.tvBigBallTrackMove = tvBigBallTrackMove;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBigBallPtzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBigBallPtzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. When attachToParent is true it must be non-null,
        // because addView is then called on it before bind runs.
        View root = inflater.inflate(R.layout.layout_big_ball_ptz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBigBallPtzBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.acsb_content;
            AppCompatSeekBar acsbContent = ViewBindings.findChildViewById(rootView, id);
            if (acsbContent == null) {
                break missingId;
            }

            id = R.id.iv_add_ptz;
            ImageView ivAddPtz = ViewBindings.findChildViewById(rootView, id);
            if (ivAddPtz == null) {
                break missingId;
            }

            id = R.id.lv_ptz_speed;
            LinearLayout lvPtzSpeed = ViewBindings.findChildViewById(rootView, id);
            if (lvPtzSpeed == null) {
                break missingId;
            }

            id = R.id.re_content_four;
            // Looked up as a plain View because only its presence is checked here; typed access to
            // its contents comes from the nested binding made next.
            View reContentFour = ViewBindings.findChildViewById(rootView, id);
            if (reContentFour == null) {
                break missingId;
            }
            // Any exception from ReContentBigBallFourBinding.bind is not caught here and
            // propagates out of this bind unchanged. The nested binding is made before the
            // remaining lookups, so if rl_content_center or a later ID is missing, it is discarded
            // with everything else.
            ReContentBigBallFourBinding binding_reContentFour = ReContentBigBallFourBinding.bind(reContentFour);

            id = R.id.rl_content_center;
            RelativeLayout rlContentCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlContentCenter == null) {
                break missingId;
            }

            id = R.id.rl_content_top;
            RelativeLayout rlContentTop = ViewBindings.findChildViewById(rootView, id);
            if (rlContentTop == null) {
                break missingId;
            }

            id = R.id.rocker_controller_big_ball;
            RockerControllerView rockerControllerBigBall = ViewBindings.findChildViewById(rootView, id);
            if (rockerControllerBigBall == null) {
                break missingId;
            }

            id = R.id.tv_big_ball_collect;
            TextView tvBigBallCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvBigBallCollect == null) {
                break missingId;
            }

            id = R.id.tv_big_ball_track_move;
            TextView tvBigBallTrackMove = ViewBindings.findChildViewById(rootView, id);
            if (tvBigBallTrackMove == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The nested binding, not the raw re_content_four view, goes into the constructor. The
            // root cast to RelativeLayout happens only now, after all ten lookups succeeded.
            return new LayoutBigBallPtzBinding((RelativeLayout) rootView, acsbContent, ivAddPtz,
                    lvPtzSpeed, binding_reContentFour, rlContentCenter, rlContentTop,
                    rockerControllerBigBall, tvBigBallCollect, tvBigBallTrackMove, tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
