/*
 * Holds typed references to the dialog_bottom_setting layout: a RelativeLayout root containing a
 * Button, a LinearLayout and a ListView. Both inflate methods end in bind, which resolves the
 * three children by id in a fixed order and throws on the first one missing, so an instance exists
 * only when all three are found.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogBottomSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final LinearLayout contentClick;

    @NonNull
    public final ListView itemList;

    private DialogBottomSettingBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
            @NonNull LinearLayout contentClick, @NonNull ListView itemList) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.contentClick = contentClick;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed at false for the inflater, so the returned view is the layout
        // root rather than parent. The real attach happens below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bottom_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            // id is set before each lookup so that, after a break, it still names the view that
            // was missing.
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.content_click;
            LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            id = R.id.item_list;
            ListView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            // Reaching this point means all three lookups succeeded. The root cast fails with
            // ClassCastException if the layout root is not a RelativeLayout.
            return new DialogBottomSettingBinding((RelativeLayout) rootView, cancel, contentClick,
                    itemList);
        }
        // The message carries the full resource name, for example the item_list entry when cancel
        // and content_click exist but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
