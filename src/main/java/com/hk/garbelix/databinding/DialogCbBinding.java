/*
 * Binds the dialog_cb layout, a LinearLayout root holding an image and two text views. The inflate
 * methods create the view tree and hand its root to bind. bind finds iv_check, notify and title in
 * that order and throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogCbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView notify;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * returned non-null.
     */
    private DialogCbBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull TextView notify, @NonNull TextView title) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.notify = notify;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, and the layout root itself is returned so bind
        // can search its children. attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_cb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCbBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.notify;
            TextView notify = ViewBindings.findChildViewById(rootView, id);
            if (notify == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout
            // or a subclass of it.
            return new DialogCbBinding((LinearLayout) rootView, ivCheck, notify, title);
        }
        // If only title is missing, id still holds R.id.title here and the message ends with that
        // resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
