/*
 * Inflates the activity_apconncetwifi layout and binds its single ImageView, iv_content, under a
 * RelativeLayout root; inflate leads to bind, which either builds the object or throws naming the
 * missing ID.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityApconncetwifiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivContent;

    /**
     * Private; reached only from bind once ivContent has been found.
     */
    private ActivityApconncetwifiBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivContent) {
        this.rootView = rootView;
        this.ivContent = ivContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityApconncetwifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityApconncetwifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the RelativeLayout itself comes back for bind; attaching,
        // when asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_apconncetwifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityApconncetwifiBinding bind(@NonNull View rootView) {
        // Looks up the required child; if it is missing, breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.iv_content;
            ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top element is not a RelativeLayout.
            return new ActivityApconncetwifiBinding((RelativeLayout) rootView, ivContent);
        }
        // With a single lookup, id here can only be iv_content, so the message always names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
