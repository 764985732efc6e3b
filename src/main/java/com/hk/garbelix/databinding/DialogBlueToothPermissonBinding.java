/*
 * Holds typed references to the views of the dialog_blue_tooth_permisson layout, whose root is a
 * RelativeLayout. Callers get an instance either by inflating the layout through one of the two
 * inflate methods or by handing an already inflated root to bind. Both routes end in bind, which
 * looks up each required child by id and fails on the first one it cannot find. The constructor is
 * private, so every instance has passed those lookups and all six public view fields are non-null.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogBlueToothPermissonBinding implements ViewBinding {
    /**
     * getRoot returns this view, which is the inflated layout's own top view and not the parent
     * passed to inflate.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btKonws;

    @NonNull
    public final LinearLayout contentClick;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private DialogBlueToothPermissonBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btCancel, @NonNull TextView btKonws,
            @NonNull LinearLayout contentClick, @NonNull ImageView titleImage,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btKonws = btKonws;
        this.contentClick = contentClick;
        this.titleImage = titleImage;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlueToothPermissonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlueToothPermissonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // from parent while still returning the layout's own root, which bind needs. parent must
        // be non-null whenever attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.dialog_blue_tooth_permisson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlueToothPermissonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_cancel;
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_konws;
            TextView btKonws = ViewBindings.findChildViewById(rootView, id);
            if (btKonws == null) {
                break missingId;
            }

            id = R.id.content_click;
            LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            id = R.id.title_image;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; a root of another type
            // throws ClassCastException here.
            return new DialogBlueToothPermissonBinding((RelativeLayout) rootView, btCancel,
                    btKonws, contentClick, titleImage, tvSubTitle, tvTitle);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message. For example, if bt_cancel was found but bt_konws was not, the name of bt_konws
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
