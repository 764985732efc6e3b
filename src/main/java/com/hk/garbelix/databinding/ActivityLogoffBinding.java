/*
 * Binds the RelativeLayout-rooted layout R.layout.activity_logoff to its two required TextViews,
 * btn_confirm and tv_tip. The inflate overloads build the tree and defer to bind, which checks
 * both children in that order before constructing the binding.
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

public final class ActivityLogoffBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding attaches no listeners, so callers set any click handling on this TextView
     * themselves.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvTip;

    private ActivityLogoffBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; a true attachToParent requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_logoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoffBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break here skips the return and lands on the throw, with id naming the lookup that
        // returned null.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of activity_logoff is not a
            // RelativeLayout.
            return new ActivityLogoffBinding((RelativeLayout) rootView, btnConfirm, tvTip);
        }
        // For example, a missing btn_confirm gives "Missing required view with ID:
        // com.hk.garbelix:id/btn_confirm".
        String missingId = rootView.getResources().getResourceName(id);
        // Propagates out of bind and both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
