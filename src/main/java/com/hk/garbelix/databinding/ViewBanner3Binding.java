/*
 * Binds the view_banner_3 layout, whose root is a RelativeLayout holding an image child and a text
 * child. Each inflate overload builds the tree from the resource and hands the root to bind. bind
 * resolves both child IDs in order and throws a NullPointerException naming the first absent one.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ViewBanner3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView gestureguidepageIconClickpointN;

    @NonNull
    public final TextView tvContentTip;

    private ViewBanner3Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView gestureguidepageIconClickpointN, @NonNull TextView tvContentTip) {
        this.rootView = rootView;
        this.gestureguidepageIconClickpointN = gestureguidepageIconClickpointN;
        this.tvContentTip = tvContentTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBanner3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBanner3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so bind receives the layout's own root; attaching is
        // done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_banner_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBanner3Binding bind(@NonNull View rootView) {
        int id;
        // If the image child is missing, the break happens before tv_content_tip is looked up, so
        // id still holds the image's ID and only that one is reported.
        missingId: {
            id = R.id.gestureguidepage_icon_clickpoint_n;
            ImageView gestureguidepageIconClickpointN = ViewBindings.findChildViewById(rootView, id);
            if (gestureguidepageIconClickpointN == null) {
                break missingId;
            }

            id = R.id.tv_content_tip;
            TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTip == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only once both lookups pass; a root of any other
            // type then fails with a ClassCastException instead of the missing-ID exception.
            return new ViewBanner3Binding((RelativeLayout) rootView,
                    gestureguidepageIconClickpointN, tvContentTip);
        }
        // The ID becomes its resource name for the message; the exception type is
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
