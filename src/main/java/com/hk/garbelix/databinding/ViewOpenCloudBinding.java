/*
 * Wraps the inflated view_open_cloud layout, a LinearLayout root whose six children become final
 * fields: an expiry container, a MyCircleProgressView, three text views and an image view. The
 * inflate overloads inflate without attaching, add the root to the parent on request, and pass it
 * to bind. bind looks the children up in a fixed order and builds the binding only if all six are
 * found; otherwise it throws with the resource name of the first missing id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.MyCircleProgressView;

/**
 * ViewBinding backing view_open_cloud.
 */
public final class ViewOpenCloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llExpireNext;

    /**
     * findChildViewById is generic, so the declared type here sets the cast applied to the found
     * view. A view of another type under pd_connecting would fail with ClassCastException.
     */
    @NonNull
    public final MyCircleProgressView pdConnecting;

    @NonNull
    public final TextView tvExpireNext;

    @NonNull
    public final TextView tvExpireTime;

    @NonNull
    public final TextView tvTitleName;

    /**
     * Typed as ImageView and bound from tv_value.
     */
    @NonNull
    public final ImageView tvValue;

    private ViewOpenCloudBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout llExpireNext,
                                 @NonNull MyCircleProgressView pdConnecting,
                                 @NonNull TextView tvExpireNext,
                                 @NonNull TextView tvExpireTime,
                                 @NonNull TextView tvTitleName,
                                 @NonNull ImageView tvValue) {
        this.rootView = rootView;
        this.llExpireNext = llExpireNext;
        this.pdConnecting = pdConnecting;
        this.tvExpireNext = tvExpireNext;
        this.tvExpireTime = tvExpireTime;
        this.tvTitleName = tvTitleName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOpenCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOpenCloudBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is used only for layout params, and attaching happens through addView. That
        // call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_open_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOpenCloudBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the six lookups, so the failure path below can report
        // which one returned null.
        int id = R.id.ll_expire_next;
        LinearLayout expireContainer = ViewBindings.findChildViewById(rootView, id);
        if (expireContainer != null) {
            id = R.id.pd_connecting;
            MyCircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = R.id.tv_expire_next;
                TextView expireNext = ViewBindings.findChildViewById(rootView, id);
                if (expireNext != null) {
                    id = R.id.tv_expire_time;
                    TextView expireTime = ViewBindings.findChildViewById(rootView, id);
                    if (expireTime != null) {
                        id = R.id.tv_title_name;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            id = R.id.tv_value;
                            ImageView value = ViewBindings.findChildViewById(rootView, id);
                            if (value != null) {
                                // The cast requires the root to be a LinearLayout, otherwise it
                                // throws ClassCastException.
                                return new ViewOpenCloudBinding((LinearLayout) rootView, expireContainer,
                                        progress, expireNext, expireTime, title, value);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. For example, if ll_expire_next, pd_connecting and
        // tv_expire_next are found but tv_expire_time is not, id is R.id.tv_expire_time, and its
        // resource name ends the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
