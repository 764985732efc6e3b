/*
 * Wraps the activity_cruisetrack_new layout, whose LinearLayout root must contain a RecyclerView
 * with id rv_add_point. inflate creates the views and hands the root to bind, which looks up that
 * single view and stores it alongside the root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityCruisetrackNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAddPoint;

    private ActivityCruisetrackNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAddPoint) {
        this.rootView = rootView;
        this.rvAddPoint = rvAddPoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCruisetrackNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params built from its layout attributes and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCruisetrackNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cruisetrack_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCruisetrackNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one view is required, so the labelled block either returns a binding or falls
            // through with id still set to rv_add_point for the error message.
            id = R.id.rv_add_point;
            RecyclerView rvAddPoint = ViewBindings.findChildViewById(rootView, id);
            if (rvAddPoint == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityCruisetrackNewBinding((LinearLayout) rootView, rvAddPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when rv_add_point is absent; the NullPointerException carries the resource
        // name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
