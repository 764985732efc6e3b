/*
 * Inflates the activity_ap_help layout and binds its six TextViews (tvOne, tvTwo, tvThree and a
 * Sup partner for each) under a ConstraintLayout root. The inflate overloads lead to bind, which
 * resolves all six IDs before the private constructor runs and throws a NullPointerException
 * naming the first one it cannot find. getRoot returns the ConstraintLayout.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityApHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOne;

    @NonNull
    public final TextView tvOneSup;

    @NonNull
    public final TextView tvThree;

    @NonNull
    public final TextView tvThreeSup;

    @NonNull
    public final TextView tvTwo;

    @NonNull
    public final TextView tvTwoSup;

    /**
     * Private; bind is the only caller, and it calls it only once all six TextViews are found.
     */
    private ActivityApHelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOne,
            @NonNull TextView tvOneSup, @NonNull TextView tvThree, @NonNull TextView tvThreeSup,
            @NonNull TextView tvTwo, @NonNull TextView tvTwoSup) {
        this.rootView = rootView;
        this.tvOne = tvOne;
        this.tvOneSup = tvOneSup;
        this.tvThree = tvThree;
        this.tvThreeSup = tvThreeSup;
        this.tvTwo = tvTwo;
        this.tvTwoSup = tvTwoSup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the ConstraintLayout itself is returned for bind; attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_ap_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApHelpBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // Checks run in alphabetical rather than numeric order: one, one_sup, three, three_sup,
        // two, two_sup. So if both tv_two and tv_three are missing, tv_three is the one reported.
        missingId: {
            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_one_sup;
            TextView tvOneSup = ViewBindings.findChildViewById(rootView, id);
            if (tvOneSup == null) {
                break missingId;
            }

            id = R.id.tv_three;
            TextView tvThree = ViewBindings.findChildViewById(rootView, id);
            if (tvThree == null) {
                break missingId;
            }

            id = R.id.tv_three_sup;
            TextView tvThreeSup = ViewBindings.findChildViewById(rootView, id);
            if (tvThreeSup == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            id = R.id.tv_two_sup;
            TextView tvTwoSup = ViewBindings.findChildViewById(rootView, id);
            if (tvTwoSup == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
            return new ActivityApHelpBinding((ConstraintLayout) rootView, tvOne, tvOneSup, tvThree,
                    tvThreeSup, tvTwo, tvTwoSup);
        }
        // id keeps the value from the failed lookup, and its full resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
