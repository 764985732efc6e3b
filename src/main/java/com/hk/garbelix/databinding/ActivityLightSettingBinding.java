/*
 * Gives the ScrollView-rooted layout R.layout.activity_light_setting typed access to its six
 * required children. The inflate overloads build the tree and pass it to bind, which looks up each
 * child in order, stops at the first one missing and builds the binding only when all are found.
 * The binding keeps just the view references and sets up none of the views, so all their behaviour
 * is configured by callers.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class ActivityLightSettingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as CustomAngleImageView; the generic lookup casts to this type on assignment, so a
     * different view class under iv_img throws ClassCastException.
     */
    @NonNull
    public final CustomAngleImageView ivImg;

    @NonNull
    public final ImageView ivPlaceholder;

    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final ProgressBar loadProgress;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvTag;

    /**
     * Reached only from bind, so every argument has already been checked for null.
     */
    private ActivityLightSettingBinding(@NonNull ScrollView rootView,
            @NonNull CustomAngleImageView ivImg, @NonNull ImageView ivPlaceholder,
            @NonNull RelativeLayout llContent, @NonNull ProgressBar loadProgress,
            @NonNull RecyclerView rvContent, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivPlaceholder = ivPlaceholder;
        this.llContent = llContent;
        this.loadProgress = loadProgress;
        this.rvContent = rvContent;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // This is the same view that bind received, and callers pass it to setContentView or add
        // it to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLightSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, and a given parent only supplies layout params for the root; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_light_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLightSettingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break skips the return and falls through to the throw below, leaving id set to the
        // lookup that failed.
        missingId: {
            id = R.id.iv_img;
            CustomAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_placeholder;
            ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholder == null) {
                break missingId;
            }

            id = R.id.ll_content;
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.load_progress;
            ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadProgress == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // Casting the root to ScrollView throws ClassCastException if the layout's root is
            // another type; this happens only after all six lookups pass.
            return new ActivityLightSettingBinding((ScrollView) rootView, ivImg, ivPlaceholder,
                    llContent, loadProgress, rvContent, tvTag);
        }
        // For example, a missing tv_tag gives "Missing required view with ID:
        // com.hk.garbelix:id/tv_tag".
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException propagates to the caller of bind or inflate; no partly filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
