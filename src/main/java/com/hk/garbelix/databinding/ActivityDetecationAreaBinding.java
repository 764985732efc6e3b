/*
 * Holds the views of the activity_detecation_area layout: a RelativeLayout root containing a
 * CropLayout, an EffectLayout, an ImageView, a nested RelativeLayout and two TextViews. inflate
 * builds the tree from the layout resource and passes the root to bind. bind looks up each view by
 * id and either returns a binding that holds all six or throws for the first one that is absent.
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
import com.hk.garbelix.widget.view.crop.CropLayout;
import com.hk.garbelix.widget.view.crop.EffectLayout;

public final class ActivityDetecationAreaBinding implements ViewBinding {
    /**
     * The outer RelativeLayout returned by getRoot; rlContent is a separate RelativeLayout found
     * inside it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CropLayout, so the view with id cL_contain must be that class or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CropLayout cLContain;

    @NonNull
    public final EffectLayout effectView;

    @NonNull
    public final ImageView ivContent;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSave;

    /**
     * Private; bind is the only caller and supplies views it has already found.
     */
    private ActivityDetecationAreaBinding(@NonNull RelativeLayout rootView, @NonNull CropLayout cLContain,
            @NonNull EffectLayout effectView, @NonNull ImageView ivContent, @NonNull RelativeLayout rlContent,
            @NonNull TextView tvCancel, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.cLContain = cLContain;
        this.effectView = effectView;
        this.ivContent = ivContent;
        this.rlContent = rlContent;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDetecationAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root's layout params are not set from its
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetecationAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params for the root here; when attachToParent is true
        // the next step adds the root to it, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_detecation_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetecationAreaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so if several views are
            // absent, only cL_contain or the earliest missing one is reported.
            id = R.id.cL_contain;
            CropLayout cLContain = ViewBindings.findChildViewById(rootView, id);
            if (cLContain == null) {
                break missingId;
            }

            id = R.id.effect_view;
            // findChildViewById returns null when no view under rootView has this id; a view with
            // the id but of another class fails at this assignment instead.
            EffectLayout effectView = ViewBindings.findChildViewById(rootView, id);
            if (effectView == null) {
                break missingId;
            }

            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // Requires the layout's root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ActivityDetecationAreaBinding((RelativeLayout) rootView, cLContain, effectView, ivContent,
                    rlContent, tvCancel, tvSave);
        }
        // getResourceName gives the package:type/entry name of the id left over from the failed
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
