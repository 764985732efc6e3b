/*
 * Inflates the activity_alarmsetting layout and binds eighteen of its descendants to final fields
 * under a ScrollView root: thirteen ConfigItemLayout rows, three LinearLayout groups and two
 * TextViews. Both inflate overloads lead into bind, which resolves the IDs one after another. It
 * aborts with a NullPointerException naming the first absent one, and otherwise passes every view
 * to the private constructor. The object is read-only after that, and getRoot gives the ScrollView
 * to whoever displays the layout.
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

public final class ActivityAlarmsettingBinding implements ViewBinding {
    /**
     * The ScrollView this binding was built from; bind casts its argument to this type, so a
     * layout with a different top element cannot be bound.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConfigItemLayout cilClearMsg;

    @NonNull
    public final ConfigItemLayout cilDetectionArea;

    @NonNull
    public final ConfigItemLayout cilDetectionAreaSet;

    @NonNull
    public final ConfigItemLayout cilLight;

    @NonNull
    public final LinearLayout llContentMove;

    @NonNull
    public final LinearLayout llContentVoice;

    @NonNull
    public final ConfigItemLayout motionDetect;

    @NonNull
    public final ConfigItemLayout motionFmq;

    @NonNull
    public final ConfigItemLayout motionHumen;

    @NonNull
    public final ConfigItemLayout motionHumenFollow;

    @NonNull
    public final ConfigItemLayout motionHumenFollowNew;

    @NonNull
    public final ConfigItemLayout motionLmd;

    @NonNull
    public final ConfigItemLayout motionMove;

    /**
     * A LinearLayout group, not a ConfigItemLayout row like the neighbouring motion fields.
     */
    @NonNull
    public final LinearLayout motionTime;

    @NonNull
    public final ConfigItemLayout motionTsy;

    @NonNull
    public final ConfigItemLayout motionXhcs;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvWeek;

    private ActivityAlarmsettingBinding(@NonNull ScrollView rootView,
            @NonNull ConfigItemLayout cilClearMsg,
            @NonNull ConfigItemLayout cilDetectionArea,
            @NonNull ConfigItemLayout cilDetectionAreaSet, @NonNull ConfigItemLayout cilLight,
            @NonNull LinearLayout llContentMove, @NonNull LinearLayout llContentVoice,
            @NonNull ConfigItemLayout motionDetect, @NonNull ConfigItemLayout motionFmq,
            @NonNull ConfigItemLayout motionHumen, @NonNull ConfigItemLayout motionHumenFollow,
            @NonNull ConfigItemLayout motionHumenFollowNew, @NonNull ConfigItemLayout motionLmd,
            @NonNull ConfigItemLayout motionMove, @NonNull LinearLayout motionTime,
            @NonNull ConfigItemLayout motionTsy, @NonNull ConfigItemLayout motionXhcs,
            @NonNull TextView tvStartTime, @NonNull TextView tvWeek) {
        this.rootView = rootView;
        this.cilClearMsg = cilClearMsg;
        this.cilDetectionArea = cilDetectionArea;
        this.cilDetectionAreaSet = cilDetectionAreaSet;
        this.cilLight = cilLight;
        this.llContentMove = llContentMove;
        this.llContentVoice = llContentVoice;
        this.motionDetect = motionDetect;
        this.motionFmq = motionFmq;
        this.motionHumen = motionHumen;
        this.motionHumenFollow = motionHumenFollow;
        this.motionHumenFollowNew = motionHumenFollowNew;
        this.motionLmd = motionLmd;
        this.motionMove = motionMove;
        this.motionTime = motionTime;
        this.motionTsy = motionTsy;
        this.motionXhcs = motionXhcs;
        this.tvStartTime = tvStartTime;
        this.tvWeek = tvWeek;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmsettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmsettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the new ScrollView itself. The parent,
        // when non-null, still decides the layout params, and a true attachToParent requires that
        // parent to be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_alarmsetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmsettingBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // The lookups run in alphabetical order of their ID names, so when several views are
        // missing the one reported is the alphabetically first. For example, with both motion_time
        // and tv_week absent, the message names motion_time.
        missingId: {
            id = R.id.cil_clear_msg;
            ConfigItemLayout cilClearMsg = ViewBindings.findChildViewById(rootView, id);
            if (cilClearMsg == null) {
                break missingId;
            }

            id = R.id.cil_detection_area;
            ConfigItemLayout cilDetectionArea = ViewBindings.findChildViewById(rootView, id);
            if (cilDetectionArea == null) {
                break missingId;
            }

            id = R.id.cil_detection_area_set;
            ConfigItemLayout cilDetectionAreaSet = ViewBindings.findChildViewById(rootView, id);
            if (cilDetectionAreaSet == null) {
                break missingId;
            }

            id = R.id.cil_light;
            ConfigItemLayout cilLight = ViewBindings.findChildViewById(rootView, id);
            if (cilLight == null) {
                break missingId;
            }

            id = R.id.ll_content_move;
            LinearLayout llContentMove = ViewBindings.findChildViewById(rootView, id);
            if (llContentMove == null) {
                break missingId;
            }

            id = R.id.ll_content_voice;
            LinearLayout llContentVoice = ViewBindings.findChildViewById(rootView, id);
            if (llContentVoice == null) {
                break missingId;
            }

            id = R.id.motion_detect;
            ConfigItemLayout motionDetect = ViewBindings.findChildViewById(rootView, id);
            if (motionDetect == null) {
                break missingId;
            }

            id = R.id.motion_fmq;
            ConfigItemLayout motionFmq = ViewBindings.findChildViewById(rootView, id);
            if (motionFmq == null) {
                break missingId;
            }

            id = R.id.motion_humen;
            ConfigItemLayout motionHumen = ViewBindings.findChildViewById(rootView, id);
            if (motionHumen == null) {
                break missingId;
            }

            id = R.id.motion_humen_follow;
            ConfigItemLayout motionHumenFollow = ViewBindings.findChildViewById(rootView, id);
            if (motionHumenFollow == null) {
                break missingId;
            }

            id = R.id.motion_humen_follow_new;
            // motion_humen_follow_new is a separate required ID from motion_humen_follow above;
            // the layout must contain both for bind to succeed.
            ConfigItemLayout motionHumenFollowNew = ViewBindings.findChildViewById(rootView, id);
            if (motionHumenFollowNew == null) {
                break missingId;
            }

            id = R.id.motion_lmd;
            ConfigItemLayout motionLmd = ViewBindings.findChildViewById(rootView, id);
            if (motionLmd == null) {
                break missingId;
            }

            id = R.id.motion_move;
            ConfigItemLayout motionMove = ViewBindings.findChildViewById(rootView, id);
            if (motionMove == null) {
                break missingId;
            }

            id = R.id.motion_time;
            // Typed as LinearLayout to match the field. The generic lookup casts on assignment, so
            // a view of another type carrying this ID throws ClassCastException here rather than
            // taking the missing-ID path.
            LinearLayout motionTime = ViewBindings.findChildViewById(rootView, id);
            if (motionTime == null) {
                break missingId;
            }

            id = R.id.motion_tsy;
            ConfigItemLayout motionTsy = ViewBindings.findChildViewById(rootView, id);
            if (motionTsy == null) {
                break missingId;
            }

            id = R.id.motion_xhcs;
            ConfigItemLayout motionXhcs = ViewBindings.findChildViewById(rootView, id);
            if (motionXhcs == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ScrollView; the eighteen views are
            // passed in the same order as the constructor parameters.
            return new ActivityAlarmsettingBinding((ScrollView) rootView, cilClearMsg,
                    cilDetectionArea, cilDetectionAreaSet, cilLight, llContentMove, llContentVoice,
                    motionDetect, motionFmq, motionHumen, motionHumenFollow, motionHumenFollowNew,
                    motionLmd, motionMove, motionTime, motionTsy, motionXhcs, tvStartTime, tvWeek);
        }
        // Only the break path reaches here, with id holding the failed lookup. getResourceName
        // expands it to its full name for the message, so a missing view always ends in an
        // exception, never a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
