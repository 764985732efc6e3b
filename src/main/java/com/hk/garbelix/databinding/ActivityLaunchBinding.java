/*
 * Binds R.layout.activity_launch, whose root LinearLayout is its only bound view, so bind does no
 * child lookups and only checks and casts the root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSplash;

    private ActivityLaunchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSplash) {
        this.rootView = rootView;
        this.llSplash = llSplash;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // This explicit check gives a NullPointerException whose message is just the parameter
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // llSplash is the root itself, not a child, so both fields refer to the same LinearLayout.
        LinearLayout llSplash = (LinearLayout) rootView;

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityLaunchBinding((LinearLayout) rootView, llSplash);
    }
}
