/*
 * Binds the fragment_lan_search layout's views to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id, in a fixed order, and either
 * returns a binding that holds them or throws. The child at ll_loading_view_empty is wrapped in
 * its own LayoutLoadingLanViewBinding, so its inner views are reached through that object rather
 * than through fields here.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FragmentLanSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLoadingView;

    @NonNull
    public final LayoutLoadingLanViewBinding llLoadingViewEmpty;

    @NonNull
    public final ImageView loadingView;

    private FragmentLanSearchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLoadingView, @NonNull LayoutLoadingLanViewBinding llLoadingViewEmpty,
            @NonNull ImageView loadingView) {
        this.rootView = rootView;
        this.llLoadingView = llLoadingView;
        this.llLoadingViewEmpty = llLoadingViewEmpty;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLanSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLanSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, and the root is added by hand
        // afterwards. parent still supplies layout params. If attachToParent is true, parent must
        // not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_lan_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLanSearchBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the view that
        // was not found, so the code after the block can report it. The success path returns from
        // inside the block and never reaches the throw.
        missingId: {
            id = R.id.ll_loading_view;
            LinearLayout llLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (llLoadingView == null) {
                break missingId;
            }

            id = R.id.ll_loading_view_empty;
            View llLoadingViewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llLoadingViewEmpty == null) {
                break missingId;
            }
            // The include's own binding is built as soon as its root is found, before loading_view
            // is checked.
            LayoutLoadingLanViewBinding binding_llLoadingViewEmpty = LayoutLoadingLanViewBinding.bind(llLoadingViewEmpty);

            id = R.id.loading_view;
            ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; passing a root of any other type throws
            // ClassCastException here.
            return new FragmentLanSearchBinding((LinearLayout) rootView, llLoadingView,
                    binding_llLoadingViewEmpty, loadingView);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, a
        // missing loading_view yields a message ending in com.hk.garbelix:id/loading_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
