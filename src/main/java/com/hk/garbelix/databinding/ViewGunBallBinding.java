/*
 * Binds the view_gun_ball layout: a RelativeLayout root holding a RelativeLayout and three
 * TextViews, each found by id and kept in a public final field. inflate builds the view tree and
 * hands it to bind, and bind can also take a tree that already exists. bind looks up the children
 * in a fixed order and throws NullPointerException naming the first id not found, so a returned
 * binding has all four fields set.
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

/**
 * @desc view_gun_ball的viewbinding
 */
public final class ViewGunBallBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout gestureguidepageIconClickpointN;

    @NonNull
    public final TextView tvGun1;

    @NonNull
    public final TextView tvGun2;

    @NonNull
    public final TextView tvGunKonws;

    private ViewGunBallBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout gestureguidepageIconClickpointN, @NonNull TextView tvGun1,
            @NonNull TextView tvGun2, @NonNull TextView tvGunKonws) {
        this.rootView = rootView;
        this.gestureguidepageIconClickpointN = gestureguidepageIconClickpointN;
        this.tvGun1 = tvGun1;
        this.tvGun2 = tvGun2;
        this.tvGunKonws = tvGunKonws;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGunBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params without attaching the view. The addView
     * below does the attaching instead, so parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ViewGunBallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_gun_ball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGunBallBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks past the return to the throw, and id still holds the id that
        // failed. For example, if only tv_gun_2 is absent, the message names the resource for
        // R.id.tv_gun_2.
        missingId:
        {
            id = R.id.gestureguidepage_icon_clickpoint_n;
            RelativeLayout gestureguidepageIconClickpointN = ViewBindings.findChildViewById(rootView, id);
            if (gestureguidepageIconClickpointN == null) {
                break missingId;
            }

            id = R.id.tv_gun_1;
            TextView tvGun1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGun1 == null) {
                break missingId;
            }

            id = R.id.tv_gun_2;
            TextView tvGun2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGun2 == null) {
                break missingId;
            }

            id = R.id.tv_gun_konws;
            TextView tvGunKonws = ViewBindings.findChildViewById(rootView, id);
            if (tvGunKonws == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new ViewGunBallBinding((RelativeLayout) rootView,
                    gestureguidepageIconClickpointN, tvGun1, tvGun2, tvGunKonws);
        }
        // This local can share the label's name because labels and variables are separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
