/*
 * Binds R.layout.activity_layout_notice. The inflate overloads build the view tree and pass it to
 * bind, which finds four required children and fails on the first one that is absent. Two of those
 * children are ConfigItemLayout views found by id like any other view, not nested bindings. The
 * root must be a LinearLayout for the final cast to succeed.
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
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityLayoutNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Looked up as a ConfigItemLayout directly, so any inner views must be reached through that
     * class rather than through this binding.
     */
    @NonNull
    public final ConfigItemLayout motionForceNotice;

    @NonNull
    public final ConfigItemLayout motionSystemNotice;

    @NonNull
    public final TextView tvContent;

    private ActivityLayoutNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull ConfigItemLayout motionForceNotice,
            @NonNull ConfigItemLayout motionSystemNotice, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.motionForceNotice = motionForceNotice;
        this.motionSystemNotice = motionSystemNotice;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only for layout params; a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_layout_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLayoutNoticeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // When several ids are missing, only the earliest in this lookup order is reported, so
        // ll_content is named before tv_content.
        missingId: {
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.motion_force_notice;
            ConfigItemLayout motionForceNotice = ViewBindings.findChildViewById(rootView, id);
            if (motionForceNotice == null) {
                break missingId;
            }

            id = R.id.motion_system_notice;
            ConfigItemLayout motionSystemNotice = ViewBindings.findChildViewById(rootView, id);
            if (motionSystemNotice == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null views, which is why the fields
            // can be marked non-null.
            return new ActivityLayoutNoticeBinding((LinearLayout) rootView, llContent,
                    motionForceNotice, motionSystemNotice, tvContent);
        }
        // For example, a missing motion_system_notice gives "Missing required view with ID:
        // com.hk.garbelix:id/motion_system_notice".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
