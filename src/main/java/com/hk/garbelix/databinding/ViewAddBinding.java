/*
 * Holds typed references to the children of the view_add layout, whose root is a ConstraintLayout.
 * The inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * looks up each required child ID in turn and creates the binding only when all of them are found.
 * The first missing ID is reported by its resource name in a NullPointerException.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * Built only through bind, so every public field is non-null and belongs to the same tree as
 * getRoot().
 */
public final class ViewAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAp;

    @NonNull
    public final ImageView ivDirectLink;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final LinearLayout llApQcode;

    @NonNull
    public final LinearLayout llDirectLink;

    @NonNull
    public final LinearLayout llScanAll;

    @NonNull
    public final TextView tvAp;

    @NonNull
    public final TextView tvDirectLink;

    @NonNull
    public final TextView tvScan;

    /**
     * Typed as plain View, so whatever class the layout uses under view_line is accepted without a
     * cast failure. The same holds for viewLineDierctLink.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineDierctLink;

    /**
     * Called only from bind after every lookup succeeds. Several parameters share a type, so their
     * order must match the order in which bind passes them.
     */
    private ViewAddBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAp,
            @NonNull ImageView ivDirectLink, @NonNull ImageView ivScan,
            @NonNull LinearLayout llApQcode, @NonNull LinearLayout llDirectLink,
            @NonNull LinearLayout llScanAll, @NonNull TextView tvAp,
            @NonNull TextView tvDirectLink, @NonNull TextView tvScan, @NonNull View viewLine,
            @NonNull View viewLineDierctLink) {
        this.rootView = rootView;
        this.ivAp = ivAp;
        this.ivDirectLink = ivDirectLink;
        this.ivScan = ivScan;
        this.llApQcode = llApQcode;
        this.llDirectLink = llDirectLink;
        this.llScanAll = llScanAll;
        this.tvAp = tvAp;
        this.tvDirectLink = tvDirectLink;
        this.tvScan = tvScan;
        this.viewLine = viewLine;
        this.viewLineDierctLink = viewLineDierctLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root rather than the
        // parent. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.view_add, parent, false);
        // When this is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be the layout root: it is cast to ConstraintLayout on success, and every
     * child ID below must exist beneath it.
     */
    @NonNull
    public static ViewAddBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still set to that view's ID. For
        // example, if ll_direct_link is absent, the three image lookups pass and the break leaves
        // id at R.id.ll_direct_link.
        missingId: {
            id = R.id.iv_ap;
            ImageView ivAp = ViewBindings.findChildViewById(rootView, id);
            if (ivAp == null) {
                break missingId;
            }

            id = R.id.iv_direct_link;
            ImageView ivDirectLink = ViewBindings.findChildViewById(rootView, id);
            if (ivDirectLink == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ll_ap_qcode;
            LinearLayout llApQcode = ViewBindings.findChildViewById(rootView, id);
            if (llApQcode == null) {
                break missingId;
            }

            id = R.id.ll_direct_link;
            LinearLayout llDirectLink = ViewBindings.findChildViewById(rootView, id);
            if (llDirectLink == null) {
                break missingId;
            }

            id = R.id.ll_scan_all;
            LinearLayout llScanAll = ViewBindings.findChildViewById(rootView, id);
            if (llScanAll == null) {
                break missingId;
            }

            id = R.id.tv_ap;
            TextView tvAp = ViewBindings.findChildViewById(rootView, id);
            if (tvAp == null) {
                break missingId;
            }

            id = R.id.tv_direct_link;
            TextView tvDirectLink = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectLink == null) {
                break missingId;
            }

            id = R.id.tv_scan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_dierct_link;
            View viewLineDierctLink = ViewBindings.findChildViewById(rootView, id);
            if (viewLineDierctLink == null) {
                break missingId;
            }

            // The root cast happens only here, after all lookups, so a missing child is reported
            // before a wrong root type would be.
            return new ViewAddBinding((ConstraintLayout) rootView, ivAp, ivDirectLink, ivScan,
                    llApQcode, llDirectLink, llScanAll, tvAp, tvDirectLink, tvScan, viewLine,
                    viewLineDierctLink);
        }
        // Converts the ID into its resource name to make the message readable. The thrown type is
        // NullPointerException, so callers must catch that type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
