/*
 * Binds the dialog_choose_wifi layout: a RelativeLayout root holding two text views, an image, a
 * LinearLayout, a RecyclerView and two more text views. Creation runs through inflate and then
 * bind. bind checks seven ids in declaration order and throws NullPointerException for the first
 * one absent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogChooseWifiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btKonws;

    /**
     * This is separate from btCancel: an ImageView looked up by its own id.
     */
    @NonNull
    public final ImageView cancle;

    @NonNull
    public final LinearLayout contentClick;

    /**
     * The binding only holds a reference to this view; nothing in this class sets an adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private DialogChooseWifiBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCancel,
            @NonNull TextView btKonws, @NonNull ImageView cancle,
            @NonNull LinearLayout contentClick, @NonNull RecyclerView rvContent,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btKonws = btKonws;
        this.cancle = cancle;
        this.contentClick = contentClick;
        this.rvContent = rvContent;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent passed as false, the inflater returns the layout root itself, while
        // parent still supplies layout params. The explicit addView below then attaches the root,
        // so parent cannot be null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_choose_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseWifiBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bt_cancel;
            // Each lookup writes id first, so a break leaves id naming the view that was not
            // found. For example, a missing rv_content is reported even if the two text views
            // checked after it are also missing.
            TextView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_konws;
            TextView btKonws = ViewBindings.findChildViewById(rootView, id);
            if (btKonws == null) {
                break missingId;
            }

            id = R.id.cancle;
            ImageView cancle = ViewBindings.findChildViewById(rootView, id);
            if (cancle == null) {
                break missingId;
            }

            id = R.id.content_click;
            LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
            if (contentClick == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven views were found at this point. The root must be a RelativeLayout or the
            // cast throws ClassCastException.
            return new DialogChooseWifiBinding((RelativeLayout) rootView, btCancel, btKonws, cancle,
                    contentClick, rvContent, tvSubTitle, tvTitle);
        }
        // getResourceName converts the int id into its package:type/entry form so the exception
        // text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
