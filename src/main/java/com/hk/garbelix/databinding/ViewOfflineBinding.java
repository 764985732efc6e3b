/*
 * Wraps the inflated view_offline layout, a LinearLayout root with three text views exposed as
 * final fields. The inflate overloads pass the root into bind, which resolves the children in a
 * fixed order: tv_empty_content, then tv_emtpty_msg, then tv_fromat_sdcard. The first child not
 * found stops the chain, and its id is reported in the thrown exception.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * ViewBinding backing view_offline.
 */
public final class ViewOfflineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvEmptyContent;

    @NonNull
    public final TextView tvEmtptyMsg;

    @NonNull
    public final TextView tvFromatSdcard;

    private ViewOfflineBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView tvEmptyContent,
                               @NonNull TextView tvEmtptyMsg,
                               @NonNull TextView tvFromatSdcard) {
        this.rootView = rootView;
        this.tvEmptyContent = tvEmptyContent;
        this.tvEmtptyMsg = tvEmtptyMsg;
        this.tvFromatSdcard = tvFromatSdcard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller is responsible for placing the
        // returned root in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.view_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOfflineBinding bind(@NonNull View rootView) {
        // The view ids of this layout live in the com.hk.hiseex resource class
        int id = com.hk.hiseex.R.id.tv_empty_content;
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = com.hk.hiseex.R.id.tv_emtpty_msg;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                id = com.hk.hiseex.R.id.tv_fromat_sdcard;
                TextView action = ViewBindings.findChildViewById(rootView, id);
                if (action != null) {
                    // The cast throws ClassCastException if the root is not a LinearLayout.
                    return new ViewOfflineBinding((LinearLayout) rootView, content, message, action);
                }
            }
        }
        // id is reassigned just before each lookup, so it names the one that failed. For example,
        // with content and message found but tv_fromat_sdcard missing, that id's resource name is
        // appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
