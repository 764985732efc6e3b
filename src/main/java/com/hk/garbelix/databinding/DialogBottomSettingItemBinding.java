/*
 * Binds the dialog_bottom_setting_item layout, whose whole content is one TextView that is also
 * its root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;

public final class DialogBottomSettingItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * This is the same object as rootView: the layout has no child views, so text2 is simply the
     * root under another name.
     */
    @NonNull
    public final TextView text2;

    private DialogBottomSettingItemBinding(@NonNull TextView rootView, @NonNull TextView text2) {
        this.rootView = rootView;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bottom_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSettingItemBinding bind(@NonNull View rootView) {
        // There are no child lookups here, so the only check is for a null root. A root that is
        // not a TextView fails the casts below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView2 = (TextView) rootView;

        return new DialogBottomSettingItemBinding((TextView) rootView, textView2);
    }
}
