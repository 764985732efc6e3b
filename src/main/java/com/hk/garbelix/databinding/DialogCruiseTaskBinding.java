/*
 * Binds the dialog_cruise_task layout: a RelativeLayout root with a LinearLayout and two
 * RelativeLayout children. Both inflate paths end in bind, which resolves content_click, re_camera
 * and re_delay_time in order. A missing view stops the lookups and raises NullPointerException
 * with its resource name.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogCruiseTaskBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentClick;

    /**
     * Declared as RelativeLayout, matching the type bind assigns from its lookup; a different
     * element type under this id throws ClassCastException there.
     */
    @NonNull
    public final RelativeLayout reCamera;

    @NonNull
    public final RelativeLayout reDelayTime;

    private DialogCruiseTaskBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentClick, @NonNull RelativeLayout reCamera,
            @NonNull RelativeLayout reDelayTime) {
        this.rootView = rootView;
        this.contentClick = contentClick;
        this.reCamera = reCamera;
        this.reDelayTime = reDelayTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCruiseTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root that bind expects. Attaching
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_cruise_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCruiseTaskBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.content_click;
            LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            // id is updated before every search, so after a break it still holds the id of the
            // view whose lookup returned null.
            id = R.id.re_camera;
            RelativeLayout reCamera = ViewBindings.findChildViewById(rootView, id);
            if (reCamera == null) {
                break missingId;
            }

            id = R.id.re_delay_time;
            RelativeLayout reDelayTime = ViewBindings.findChildViewById(rootView, id);
            if (reDelayTime == null) {
                break missingId;
            }

            // Every child was found; the cast requires the top element to be a RelativeLayout.
            return new DialogCruiseTaskBinding((RelativeLayout) rootView, contentClick, reCamera,
                    reDelayTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
