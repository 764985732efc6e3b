/*
 * Binds the view_banner_1 layout, whose root is a RelativeLayout holding one image child and one
 * text child. The inflate overloads build the tree from the resource and pass its root to bind.
 * bind requires both child IDs and throws a NullPointerException naming the first one that is
 * missing.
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

public final class ViewBanner1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView gestureguidepageIconClickpointN;

    @NonNull
    public final TextView tvContentTip;

    private ViewBanner1Binding(@NonNull RelativeLayout rootView,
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
    public static ViewBanner1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBanner1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view, so the layout root rather than the parent is what
        // gets bound. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_banner_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBanner1Binding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides which ID is reported: if both children are absent, the message
        // names gestureguidepage_icon_clickpoint_n, because its check breaks first.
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

            // The root is cast to RelativeLayout only after both children are found, so a root of
            // another type fails here with a ClassCastException.
            return new ViewBanner1Binding((RelativeLayout) rootView,
                    gestureguidepageIconClickpointN, tvContentTip);
        }
        // The resource name of the failing ID goes into the message; callers see a
        // NullPointerException rather than a dedicated type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
