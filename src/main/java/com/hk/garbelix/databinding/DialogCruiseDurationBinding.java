/*
 * Binds the dialog_cruise_duration layout: a RelativeLayout root holding a LinearLayout, two text
 * views and a WheelView from the app's widget package. inflate creates the views and hands the
 * root to bind. bind checks content_click, tv_cancel, tv_sure and wv_interval in that order and
 * throws NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.whellview.WheelView;

/**
 * wv_interval must be declared in the layout as WheelView from
 * com.hk.garbelix.widget.view.whellview or a subclass of it. Any other type fails with
 * ClassCastException when the found view is assigned.
 */
public final class DialogCruiseDurationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentClick;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    /**
     * The field is typed as the app's WheelView, so callers can use its API without casting.
     */
    @NonNull
    public final WheelView wvInterval;

    private DialogCruiseDurationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentClick, @NonNull TextView tvCancel,
            @NonNull TextView tvSure, @NonNull WheelView wvInterval) {
        this.rootView = rootView;
        this.contentClick = contentClick;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.wvInterval = wvInterval;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCruiseDurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCruiseDurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attach is passed as false, the inflater returns the layout root and not parent.
        // parent only supplies layout params here, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_cruise_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCruiseDurationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content_click;
            LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.wv_interval;
            // wv_interval is checked last, so a layout lacking both tv_sure and wv_interval
            // reports tv_sure.
            WheelView wvInterval = ViewBindings.findChildViewById(rootView, id);
            if (wvInterval == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new DialogCruiseDurationBinding((RelativeLayout) rootView, contentClick,
                    tvCancel, tvSure, wvInterval);
        }
        // getResourceName maps the int id back to its full resource name, so the message
        // identifies the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
