/*
 * View binding for the custom view layout, whose root is a RelativeLayout; no child views are
 * exposed. Both inflate overloads finish through bind, which wraps the root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

import java.util.Objects;

public final class LayoutCustomViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutCustomViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and then adds the view to parent itself when attachToParent is
        // true, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.layout_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomViewBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message "rootView". The cast below
        // throws ClassCastException if the root is not a RelativeLayout.
        Objects.requireNonNull(rootView, "rootView");

        return new LayoutCustomViewBinding((RelativeLayout) rootView);
    }
}
