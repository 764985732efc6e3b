/*
 * Binds the activity_customer_service layout. inflate creates the view tree, and bind finds six
 * views under its RelativeLayout root and keeps them, with the root, in final fields. The views
 * are looked up in the same order the constructor takes them, and the first one not found stops
 * binding with a NullPointerException naming its id. A binding only holds references: it sets no
 * text, listeners or state on any view.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
    /**
     * Root of the inflated tree; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final android.widget.FrameLayout flCotent;

    @NonNull
    public final android.widget.ImageView ivBackNew;

    @NonNull
    public final android.widget.RelativeLayout rlTitle;

    @NonNull
    public final android.widget.RelativeLayout rlTop;

    @NonNull
    public final TextView tvServiceTime;

    /**
     * Private; bind is the only caller and passes views it has already found, so no field is ever
     * null.
     */
    private ActivityCustomerServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSure,
            @NonNull android.widget.FrameLayout flCotent, @NonNull android.widget.ImageView ivBackNew,
            @NonNull android.widget.RelativeLayout rlTitle, @NonNull android.widget.RelativeLayout rlTop,
            @NonNull TextView tvServiceTime) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.flCotent = flCotent;
        this.ivBackNew = ivBackNew;
        this.rlTitle = rlTitle;
        this.rlTop = rlTop;
        this.tvServiceTime = tvServiceTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached and without layout
        // params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params for the root; it is not attached here, so
        // the attach step below can be optional.
        View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
        int id;
        // Break target: jumping out of this block skips the return and lands on the error path
        // with id unchanged.
        missingId: {
            id = R.id.btn_sure;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null when none of them has this id.
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.flCotent;
            android.widget.FrameLayout flCotent = ViewBindings.findChildViewById(rootView, id);
            if (flCotent == null) {
                break missingId;
            }

            id = R.id.iv_back_new;
            android.widget.ImageView ivBackNew = ViewBindings.findChildViewById(rootView, id);
            if (ivBackNew == null) {
                break missingId;
            }

            id = R.id.rl_title;
            android.widget.RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_top;
            android.widget.RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_service_time;
            TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTime == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, matching the root
            // field's type; any other root type throws ClassCastException.
            return new ActivityCustomerServiceBinding((RelativeLayout) rootView, btnSure, flCotent, ivBackNew, rlTitle,
                    rlTop, tvServiceTime);
        }
        // id still holds the lookup that failed, e.g. R.id.rl_title if btn_sure, flCotent and
        // iv_back_new were all found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
