/*
 * Binds the fragment_service layout's views to typed fields: a content container, four TextViews
 * and a plain View. Its root is a ConstraintLayout. inflate builds the layout and passes its root
 * to bind. bind finds each child by id and stops at the first one missing, reporting it in a
 * NullPointerException. No included layouts are wrapped here, so every field is a view taken
 * straight from the hierarchy.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FragmentServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCloud;

    @NonNull
    public final TextView tvOrders;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTraffic;

    /**
     * Typed only as View, so widget-specific methods need a cast by the caller.
     */
    @NonNull
    public final View viewStatu;

    private FragmentServiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TextView tvCloud, @NonNull TextView tvOrders,
            @NonNull TextView tvTitle, @NonNull TextView tvTraffic, @NonNull View viewStatu) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvCloud = tvCloud;
        this.tvOrders = tvOrders;
        this.tvTitle = tvTitle;
        this.tvTraffic = tvTraffic;
        this.viewStatu = viewStatu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached even when attaching is requested, then added to parent
        // by hand. In that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The six lookups run in a fixed order. A missing view breaks out with id still set to it,
        // skipping the remaining checks.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_cloud;
            TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
            if (tvCloud == null) {
                break missingId;
            }

            id = R.id.tv_orders;
            TextView tvOrders = ViewBindings.findChildViewById(rootView, id);
            if (tvOrders == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_traffic;
            TextView tvTraffic = ViewBindings.findChildViewById(rootView, id);
            if (tvTraffic == null) {
                break missingId;
            }

            id = R.id.view_statu;
            View viewStatu = ViewBindings.findChildViewById(rootView, id);
            if (viewStatu == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, and a root of any other type throws
            // ClassCastException. The constructor takes the views in the same order they were
            // looked up.
            return new FragmentServiceBinding((ConstraintLayout) rootView, llContent, tvCloud,
                    tvOrders, tvTitle, tvTraffic, viewStatu);
        }
        // Only the first missing id is reported. For example, if tv_orders and view_statu are both
        // absent, the message names tv_orders.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
