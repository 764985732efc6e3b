/*
 * Binds the activity_device_rotation layout: a LinearLayout root holding four SwitchButtons, an
 * inner LinearLayout and three TextViews. inflate builds the views from the resource and passes
 * the root to bind, which looks each view up by id and builds the binding only when all eight are
 * found. The binding sets no state on the switches or texts; callers read and change the views
 * through its public final fields.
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
import com.hk.garbelix.widget.view.SwitchButton;

public final class ActivityDeviceRotationBinding implements ViewBinding {
    /**
     * Root LinearLayout of the layout; it is exposed only through getRoot, while llLeftConttent is
     * a different LinearLayout nested inside it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * SwitchButton is this app's own widget; the binding only keeps a reference to it and sets no
     * checked state or listener.
     */
    @NonNull
    public final SwitchButton defaultImg;

    @NonNull
    public final LinearLayout llLeftConttent;

    @NonNull
    public final SwitchButton rotate;

    @NonNull
    public final SwitchButton rotateDefault;

    @NonNull
    public final SwitchButton rotateImg;

    /**
     * The three tips fields are separate TextViews looked up by the ids tips, tips1 and tips2;
     * nothing here relates their contents.
     */
    @NonNull
    public final TextView tips;

    @NonNull
    public final TextView tips1;

    @NonNull
    public final TextView tips2;

    /**
     * Parameter order matches the lookup order in bind; the constructor is private, so every
     * instance comes from bind with all nine references non-null.
     */
    private ActivityDeviceRotationBinding(@NonNull LinearLayout rootView, @NonNull SwitchButton defaultImg,
            @NonNull LinearLayout llLeftConttent, @NonNull SwitchButton rotate,
            @NonNull SwitchButton rotateDefault, @NonNull SwitchButton rotateImg, @NonNull TextView tips,
            @NonNull TextView tips1, @NonNull TextView tips2) {
        this.rootView = rootView;
        this.defaultImg = defaultImg;
        this.llLeftConttent = llLeftConttent;
        this.rotate = rotate;
        this.rotateDefault = rotateDefault;
        this.rotateImg = rotateImg;
        this.tips = tips;
        this.tips1 = tips1;
        this.tips2 = tips2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceRotationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from its
        // layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceRotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params for the root; attaching is a separate
        // step, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_rotation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceRotationBinding bind(@NonNull View rootView) {
        int id;
        // On a full match bind does eight searches; on a miss it stops at the first view not
        // found, so later lookups never run and only that view is reported.
        missingId: {
            id = R.id.default_img;
            SwitchButton defaultImg = ViewBindings.findChildViewById(rootView, id);
            if (defaultImg == null) {
                break missingId;
            }

            id = R.id.ll_left_conttent;
            LinearLayout llLeftConttent = ViewBindings.findChildViewById(rootView, id);
            if (llLeftConttent == null) {
                break missingId;
            }

            id = R.id.rotate;
            // A view with id rotate that is not a SwitchButton fails with ClassCastException at
            // this assignment, not with a null result.
            SwitchButton rotate = ViewBindings.findChildViewById(rootView, id);
            if (rotate == null) {
                break missingId;
            }

            id = R.id.rotate_default;
            SwitchButton rotateDefault = ViewBindings.findChildViewById(rootView, id);
            if (rotateDefault == null) {
                break missingId;
            }

            id = R.id.rotate_img;
            SwitchButton rotateImg = ViewBindings.findChildViewById(rootView, id);
            if (rotateImg == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.tips1;
            TextView tips1 = ViewBindings.findChildViewById(rootView, id);
            if (tips1 == null) {
                break missingId;
            }

            id = R.id.tips2;
            TextView tips2 = ViewBindings.findChildViewById(rootView, id);
            if (tips2 == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new ActivityDeviceRotationBinding((LinearLayout) rootView, defaultImg, llLeftConttent, rotate,
                    rotateDefault, rotateImg, tips, tips1, tips2);
        }
        // id still holds the failed lookup; e.g. if only tips1 is missing, the message names
        // tips1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
