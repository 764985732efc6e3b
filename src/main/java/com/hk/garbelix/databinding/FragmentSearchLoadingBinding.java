/*
 * Binds the fragment_search_loading layout's views to typed fields. These are a LinearLayout, an
 * ImageView and an included layout that is wrapped in LayoutLoadingEmptyViewBinding. inflate
 * builds the layout and passes its root to bind. bind finds each child by id in a fixed order,
 * returning the filled binding or throwing with the name of the first id it could not find.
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

public final class FragmentSearchLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLoadingView;

    /**
     * Holds the binding of the included layout, not the raw view, so its inner views are reached
     * as that binding's fields.
     */
    @NonNull
    public final LayoutLoadingEmptyViewBinding llLoadingViewEmpty;

    @NonNull
    public final ImageView loadingView;

    private FragmentSearchLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llLoadingView, @NonNull LayoutLoadingEmptyViewBinding llLoadingViewEmpty,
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
    public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; when attachToParent is true the root is then added by hand,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchLoadingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out with id naming the absent view; the return inside the
        // block is reached only when all three are present.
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
            // The included layout is bound as soon as its root is found, ahead of the loading_view
            // check.
            LayoutLoadingEmptyViewBinding binding_llLoadingViewEmpty = LayoutLoadingEmptyViewBinding.bind(llLoadingViewEmpty);

            id = R.id.loading_view;
            ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentSearchLoadingBinding((LinearLayout) rootView, llLoadingView,
                    binding_llLoadingViewEmpty, loadingView);
        }
        // The numeric id is turned into its full resource name for the message, in the form
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
