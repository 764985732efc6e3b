/*
 * Wraps the inflated view_scale layout, a LinearLayout root with two text views exposed as
 * ivScaleBig and ivScaleSmall. inflate produces the root, attaches it on request and hands it to
 * bind. bind requires both children and throws naming the first one missing.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * ViewBinding backing view_scale.
 */
public final class ViewScaleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A TextView, bound from iv_scale_big.
     */
    @NonNull
    public final TextView ivScaleBig;

    @NonNull
    public final TextView ivScaleSmall;

    private ViewScaleBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView ivScaleBig,
                             @NonNull TextView ivScaleSmall) {
        this.rootView = rootView;
        this.ivScaleBig = ivScaleBig;
        this.ivScaleSmall = ivScaleSmall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScaleBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // A true attachToParent with a null parent fails in addView with NullPointerException.
        View root = inflater.inflate(R.layout.view_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScaleBinding bind(@NonNull View rootView) {
        int id = R.id.iv_scale_big;
        TextView big = ViewBindings.findChildViewById(rootView, id);
        if (big != null) {
            id = R.id.iv_scale_small;
            TextView small = ViewBindings.findChildViewById(rootView, id);
            if (small != null) {
                // The cast throws ClassCastException if the root is not a LinearLayout.
                return new ViewScaleBinding((LinearLayout) rootView, big, small);
            }
        }
        // If iv_scale_big is missing, id still holds it and iv_scale_small is never looked up. If
        // only iv_scale_small is missing, id has moved on to it, so the message names the first
        // absent view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
