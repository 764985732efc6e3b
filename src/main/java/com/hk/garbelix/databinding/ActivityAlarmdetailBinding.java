/*
 * Inflates the activity_alarmdetail layout, or wraps an already inflated copy, and exposes ten of
 * its descendants as typed final fields. Both inflate overloads end in bind, which looks up every
 * child by resource ID and checks each for null. Only then does it call the private constructor,
 * so a returned object never holds a missing view. getRoot hands back the RelativeLayout at the
 * top of the layout, and nothing in the object changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CircleImageView;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class ActivityAlarmdetailBinding implements ViewBinding {
    /**
     * Top of the bound hierarchy; bind casts the view it was given to RelativeLayout, so this is
     * that same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLl;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final CustomAngleImageView caivContent;

    @NonNull
    public final CircleImageView civContent;

    @NonNull
    public final LinearLayout llNoResult;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceTime;

    @NonNull
    public final TextView tvShare;

    /**
     * Private so that bind is the single way in; it stores the arguments without checking them
     * because bind has already rejected every null.
     */
    private ActivityAlarmdetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomLl, @NonNull TextView btnConfirm,
            @NonNull CustomAngleImageView caivContent, @NonNull CircleImageView civContent,
            @NonNull LinearLayout llNoResult, @NonNull RecyclerView rvContent,
            @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceName,
            @NonNull TextView tvDeviceTime, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.bottomLl = bottomLl;
        this.btnConfirm = btnConfirm;
        this.caivContent = caivContent;
        this.civContent = civContent;
        this.llNoResult = llNoResult;
        this.rvContent = rvContent;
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
    public static ActivityAlarmdetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and attaching is
        // forced off since there is nothing to attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlarmdetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given. The parent still supplies
        // layout params, but the call returns the new root instead of the parent, which is what
        // bind needs. When attachToParent is true the parent must be non-null, because it is used
        // directly.
        View root = inflater.inflate(R.layout.activity_alarmdetail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already inside the parent at this point, so a bind failure leaves it
        // attached.
        return bind(root);
    }

    @NonNull
    public static ActivityAlarmdetailBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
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

            id = R.id.civ_content;
            CircleImageView civContent = ViewBindings.findChildViewById(rootView, id);
            if (civContent == null) {
                break missingId;
            }

            id = R.id.ll_no_result;
            LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
            if (llNoResult == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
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

            // The cast requires the layout's top element to be a RelativeLayout; any other root
            // type makes this throw ClassCastException.
            return new ActivityAlarmdetailBinding((RelativeLayout) rootView, bottomLl, btnConfirm,
                    caivContent, civContent, llNoResult, rvContent, tvDeviceId, tvDeviceName,
                    tvDeviceTime, tvShare);
        }
        // Reached only through a break, so id still holds the ID whose lookup failed.
        // getResourceName turns it into a package:type/entry string; for example, it ends in
        // id/tv_share when only tv_share is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
