/*
 * Binds the fragment_webview layout's views to typed fields: a FrameLayout container and a
 * ProgressBar, under a LinearLayout root. inflate builds the layout and passes its root to bind.
 * bind finds both children by id, in order, and either returns the binding or throws naming the
 * first id it could not find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FragmentWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flWebviewContainer;

    @NonNull
    public final ProgressBar pbLoadweb;

    private FragmentWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flWebviewContainer, @NonNull ProgressBar pbLoadweb) {
        this.rootView = rootView;
        this.flWebviewContainer = flWebviewContainer;
        this.pbLoadweb = pbLoadweb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; only when attachToParent is true is the root added to
        // parent by hand, which then must not be null.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A missing view breaks out of this block with id naming it; reaching the return means
        // both lookups succeeded.
        missingId: {
            id = R.id.fl_webview_container;
            FrameLayout flWebviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (flWebviewContainer == null) {
                break missingId;
            }

            id = R.id.pb_loadweb;
            ProgressBar pbLoadweb = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadweb == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, and any other root type throws ClassCastException
            // here.
            return new FragmentWebviewBinding((LinearLayout) rootView, flWebviewContainer,
                    pbLoadweb);
        }
        // The numeric id is turned into its package:id/name form. For example, a missing progress
        // bar is reported as com.hk.garbelix:id/pb_loadweb.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
