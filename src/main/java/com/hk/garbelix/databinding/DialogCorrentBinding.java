/*
 * Binds the dialog_corrent layout, a RelativeLayout root with two text views and a LinearLayout.
 * inflate builds the tree and passes its root to bind. bind resolves bt_cancel, bt_konws and
 * content_click in that order, and calls the private constructor only when all three exist.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogCorrentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btKonws;

    @NonNull
    public final LinearLayout contentClick;

    private DialogCorrentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCancel,
            @NonNull TextView btKonws, @NonNull LinearLayout contentClick) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btKonws = btKonws;
        this.contentClick = contentClick;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCorrentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCorrentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the returned view is always the
        // layout root. A true value then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_corrent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCorrentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_cancel;
            // Lookups stop at the first null: if bt_cancel is missing, bt_konws and content_click
            // are never searched.
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_konws;
            TextView btKonws = ViewBindings.findChildViewById(rootView, id);
            if (btKonws == null) {
                break missingId;
            }

            id = R.id.content_click;
            LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            return new DialogCorrentBinding((RelativeLayout) rootView, btCancel, btKonws,
                    contentClick);
        }
        // For a missing content_click, id equals R.id.content_click and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
