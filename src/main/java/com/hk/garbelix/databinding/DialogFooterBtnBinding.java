/*
 * Binds the dialog_footer_btn layout: a LinearLayout root with two Buttons and a plain View.
 * inflate creates the tree and passes its root to bind. bind finds cancel, confirm and view_single
 * in order and throws NullPointerException naming the first id not present.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogFooterBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button confirm;

    /**
     * Typed only as View, so any element type in the layout is accepted under view_single.
     */
    @NonNull
    public final View viewSingle;

    private DialogFooterBtnBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull Button confirm, @NonNull View viewSingle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.viewSingle = viewSingle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFooterBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFooterBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root. A true attachToParent
        // then calls addView on parent, which must not be null.
        View root = inflater.inflate(R.layout.dialog_footer_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFooterBtnBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.view_single;
            View viewSingle = ViewBindings.findChildViewById(rootView, id);
            if (viewSingle == null) {
                break missingId;
            }

            // All three children were found at this point; the root must be a LinearLayout for
            // this cast.
            return new DialogFooterBtnBinding((LinearLayout) rootView, cancel, confirm,
                    viewSingle);
        }
        // With cancel and confirm present but view_single absent, id is R.id.view_single and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
