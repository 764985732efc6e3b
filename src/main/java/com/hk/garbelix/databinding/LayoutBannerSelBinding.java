/*
 * Gives typed access to the layout_banner_sel layout, whose RelativeLayout root must contain an
 * ImageView with R.id.iv_select_banner and a TextView with R.id.tv_konws. Both inflate overloads
 * end in bind, which finds the two views in that order and builds the binding only if both exist.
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

@SuppressWarnings("all")
public final class LayoutBannerSelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSelectBanner;

    @NonNull
    public final TextView tvKonws;

    private LayoutBannerSelBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSelectBanner, @NonNull TextView tvKonws) {
        this.rootView = rootView;
        this.ivSelectBanner = ivSelectBanner;
        this.tvKonws = tvKonws;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerSelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerSelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. When attachToParent is true it must be non-null,
        // since addView is called on it after inflation.
        View root = inflater.inflate(R.layout.layout_banner_sel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerSelBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.iv_select_banner;
            ImageView ivSelectBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectBanner == null) {
                break missingId;
            }

            // Reached only when iv_select_banner was found. If both views are missing, the first
            // break runs while id still holds R.id.iv_select_banner, so only that name appears in
            // the exception.
            id = R.id.tv_konws;
            TextView tvKonws = ViewBindings.findChildViewById(rootView, id);
            if (tvKonws == null) {
                break missingId;
            }

            // The RelativeLayout cast on the root happens only here, after both lookups passed;
            // any other root class throws ClassCastException.
            return new LayoutBannerSelBinding((RelativeLayout) rootView, ivSelectBanner, tvKonws);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
