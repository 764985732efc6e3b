/*
 * Wraps the activity_cruisetrack layout. inflate builds the view tree from the resource and passes
 * its root to bind, which finds two RecyclerViews and two TextViews under the LinearLayout root
 * and stores them as final fields that callers use directly. bind looks the views up in a fixed
 * order and stops at the first one it cannot find, reporting that view's resource name in a
 * NullPointerException.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityCruisetrackBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns, so it is the view to pass to
     * setContentView or to add to a parent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvAddOther;

    @NonNull
    public final RecyclerView rvAddPoint;

    @NonNull
    public final TextView tvEmptyListBottom;

    @NonNull
    public final TextView tvEmptyListTop;

    /**
     * Private, so instances come only from bind, which has already checked each argument for null.
     */
    private ActivityCruisetrackBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAddOther,
            @NonNull RecyclerView rvAddPoint, @NonNull TextView tvEmptyListBottom,
            @NonNull TextView tvEmptyListTop) {
        this.rootView = rootView;
        this.rvAddOther = rvAddOther;
        this.rvAddPoint = rvAddPoint;
        this.tvEmptyListBottom = tvEmptyListBottom;
        this.tvEmptyListTop = tvEmptyListTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCruisetrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCruisetrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root from its
        // layout attributes; attaching happens separately below. If attachToParent is true, parent
        // must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.activity_cruisetrack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCruisetrackBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first view not
        // found. For example, if rv_add_other is found but rv_add_point is not, the message names
        // rv_add_point and the two TextView lookups never run.
        missingId: {
            id = R.id.rv_add_other;
            RecyclerView rvAddOther = ViewBindings.findChildViewById(rootView, id);
            if (rvAddOther == null) {
                break missingId;
            }

            id = R.id.rv_add_point;
            RecyclerView rvAddPoint = ViewBindings.findChildViewById(rootView, id);
            if (rvAddPoint == null) {
                break missingId;
            }

            id = R.id.tvEmptyListBottom;
            TextView tvEmptyListBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyListBottom == null) {
                break missingId;
            }

            id = R.id.tvEmptyListTop;
            TextView tvEmptyListTop = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyListTop == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityCruisetrackBinding((LinearLayout) rootView, rvAddOther, rvAddPoint, tvEmptyListBottom,
                    tvEmptyListTop);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
