/*
 * Inflates the activity_alarmdetail_new layout and binds seven of its descendants to typed final
 * fields, all of them IDs that the activity_alarmdetail binding also resolves. There is no circle
 * image, list or empty-result container here. Control runs from either inflate overload into bind,
 * which resolves each ID, stops at the first one missing and otherwise builds the object through
 * the private constructor. getRoot returns the RelativeLayout at the top of the layout.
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
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class ActivityAlarmdetailNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final CustomAngleImageView caivContent;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceTime;

    @NonNull
    public final TextView tvShare;

    /**
     * Only bind calls this, after every lookup has succeeded, so all seven view fields are
     * non-null.
     */
    private ActivityAlarmdetailNewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomLl, @NonNull TextView btnConfirm,
            @NonNull CustomAngleImageView caivContent, @NonNull TextView tvDeviceId,
            @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTime,
            @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.btnConfirm = btnConfirm;
        this.caivContent = caivContent;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceTime = tvDeviceTime;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlarmdetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent container and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmdetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params here. Attaching is done separately below
        // so that the inflated root, not the parent, reaches bind; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_alarmdetail_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmdetailNewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // id is declared before the block so that its last value survives a break and names the
        // view that was not found.
        missingId: {
            id = R.id.bottom_ll;
            LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
            if (bottomLl == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.caiv_content;
            CustomAngleImageView caivContent = ViewBindings.findChildViewById(rootView, id);
            if (caivContent == null) {
                break missingId;
            }

            id = R.id.tv_device_id;
            TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_time;
            TextView tvDeviceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceTime == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            // Casting fails with ClassCastException if the bound root is not a RelativeLayout; the
            // views follow the constructor's parameter order.
            return new ActivityAlarmdetailNewBinding((RelativeLayout) rootView, bottomLl,
                    btnConfirm, caivContent, tvDeviceId, tvDeviceName, tvDeviceTime, tvShare);
        }
        // If tv_device_id were absent, the checks for bottom_ll, btn_confirm and caiv_content
        // would pass first. id would be left at tv_device_id, and its resource name goes into the
        // exception message, so the method never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
