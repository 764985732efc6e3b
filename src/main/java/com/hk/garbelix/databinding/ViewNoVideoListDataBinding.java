/*
 * Wraps the inflated view_no_video_list_data layout, whose root must be a ConstraintLayout, and
 * exposes its icon and three text views as final fields. Both inflate overloads inflate without
 * attaching, add the root to the parent on request, then hand it to bind. bind looks up each child
 * by id and either builds the binding or throws, naming the first id it could not find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * ViewBinding backing view_no_video_list_data.
 */
public final class ViewNoVideoListDataBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivVideoListEmptyIcon;

    @NonNull
    public final TextView tvEmptyMessage1;

    @NonNull
    public final TextView tvEmptyMessage2;

    @NonNull
    public final TextView tvServiceMessage;

    private ViewNoVideoListDataBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivVideoListEmptyIcon,
                                       @NonNull TextView tvEmptyMessage1,
                                       @NonNull TextView tvEmptyMessage2,
                                       @NonNull TextView tvServiceMessage) {
        this.rootView = rootView;
        this.ivVideoListEmptyIcon = ivVideoListEmptyIcon;
        this.tvEmptyMessage1 = tvEmptyMessage1;
        this.tvEmptyMessage2 = tvEmptyMessage2;
        this.tvServiceMessage = tvServiceMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoVideoListDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against a container, and
        // the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoVideoListDataBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed only so the root's layout params resolve against it, and attaching
        // is done by addView below. When attachToParent is true the parent must not be null, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_no_video_list_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoVideoListDataBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported
        int id = R.id.ivVideoListEmptyIcon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.tvEmptyMessage1;
            TextView msg1 = ViewBindings.findChildViewById(rootView, id);
            if (msg1 != null) {
                id = R.id.tvEmptyMessage2;
                TextView msg2 = ViewBindings.findChildViewById(rootView, id);
                if (msg2 != null) {
                    id = R.id.tvServiceMessage;
                    TextView service = ViewBindings.findChildViewById(rootView, id);
                    if (service != null) {
                        // The cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new ViewNoVideoListDataBinding((ConstraintLayout) rootView, icon,
                                msg1, msg2, service);
                    }
                }
            }
        }
        // Reached whenever a lookup returns null. For example, if the icon and both messages are
        // found but tvServiceMessage is not, id is R.id.tvServiceMessage and its resource name
        // ends the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
