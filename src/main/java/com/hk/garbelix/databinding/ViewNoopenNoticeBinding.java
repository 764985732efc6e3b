/*
 * Wraps the inflated view_noopen_notice layout, which exposes no child views, so binding only
 * checks and casts the root. Both inflate overloads inflate without attaching, add the root to the
 * parent on request, then delegate to bind.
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

/**
 * ViewBinding backing view_noopen_notice. The root view is the notice layout
 * itself so {@code getRoot()} returns the inflated {@link RelativeLayout}.
 */
public final class ViewNoopenNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ViewNoopenNoticeBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNoopenNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNoopenNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.view_noopen_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNoopenNoticeBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached. A root that is not a RelativeLayout fails at the cast with
        // ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new ViewNoopenNoticeBinding((RelativeLayout) rootView);
    }
}
