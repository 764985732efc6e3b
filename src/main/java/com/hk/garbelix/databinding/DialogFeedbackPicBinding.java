/*
 * Binds the dialog_feedback_pic layout: a RelativeLayout root with a Button, a LinearLayout and
 * three text views. Creation goes from inflate to bind. bind checks cancel, content_click,
 * tv_choose_photo, tv_save_photo and tv_takephoto in that order and throws NullPointerException
 * for the first id with no matching view. The private constructor means an instance always holds
 * all five children.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogFeedbackPicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is a Button, unlike the text views below. bind assigns the found view to this type, so
     * a different element under this id fails with ClassCastException.
     */
    @NonNull
    public final Button cancel;

    @NonNull
    public final LinearLayout contentClick;

    @NonNull
    public final TextView tvChoosePhoto;

    @NonNull
    public final TextView tvSavePhoto;

    @NonNull
    public final TextView tvTakephoto;

    private DialogFeedbackPicBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
            @NonNull LinearLayout contentClick, @NonNull TextView tvChoosePhoto,
            @NonNull TextView tvSavePhoto, @NonNull TextView tvTakephoto) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.contentClick = contentClick;
        this.tvChoosePhoto = tvChoosePhoto;
        this.tvSavePhoto = tvSavePhoto;
        this.tvTakephoto = tvTakephoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackPicBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so no layout params come from a container until
        // the caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView rather than by the inflater, so the layout root,
        // not parent, reaches bind. parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_feedback_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackPicBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.content_click;
            LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            id = R.id.tv_choose_photo;
            TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosePhoto == null) {
                break missingId;
            }

            id = R.id.tv_save_photo;
            TextView tvSavePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePhoto == null) {
                break missingId;
            }

            // This is the last of five checks: if both tv_save_photo and tv_takephoto are missing,
            // only tv_save_photo is reported.
            id = R.id.tv_takephoto;
            TextView tvTakephoto = ViewBindings.findChildViewById(rootView, id);
            if (tvTakephoto == null) {
                break missingId;
            }

            return new DialogFeedbackPicBinding((RelativeLayout) rootView, cancel, contentClick,
                    tvChoosePhoto, tvSavePhoto, tvTakephoto);
        }
        // The message is built from the full resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
