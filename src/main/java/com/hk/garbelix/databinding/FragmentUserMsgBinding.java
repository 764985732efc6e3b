/*
 * Declares the data-binding type for the fragment_user_msg layout. It exposes the message
 * RecyclerView and an empty-state group: a ConstraintLayout holding an ImageView and a TextView.
 * The concrete subclass supplies the four views through the protected constructor. All inflate and
 * bind overloads delegate to ViewDataBinding with this layout's id, and use DataBindingUtil's
 * default component when none is passed.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;

public abstract class FragmentUserMsgBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout emptyData;

    @NonNull
    public final ImageView ivPageEmpty;

    @NonNull
    public final RecyclerView rvOrderList;

    @NonNull
    public final TextView tvPageEmpty;

    /**
     * The parameters come in declaration order: emptyData, ivPageEmpty, rvOrderList, tvPageEmpty.
     * This is not the slot order used by the subclass, so each subclass cast must be matched by
     * type and position.
     */
    protected FragmentUserMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout emptyData, ImageView ivPageEmpty, RecyclerView rvOrderList,
            TextView tvPageEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyData = emptyData;
        this.ivPageEmpty = ivPageEmpty;
        this.rvOrderList = rvOrderList;
        this.tvPageEmpty = tvPageEmpty;
    }

    public static FragmentUserMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the view is attached to root is decided inside the library call; this class does
        // no addView of its own.
        return ViewDataBinding.<FragmentUserMsgBinding>inflateInternal(inflater, R.layout.fragment_user_msg, root, attachToRoot, component);
    }

    public static FragmentUserMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root with attach false, so the caller receives a detached view to place
        // itself.
        return ViewDataBinding.<FragmentUserMsgBinding>inflateInternal(inflater, R.layout.fragment_user_msg, null, false, component);
    }

    public static FragmentUserMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from fragment_user_msg.
        return (FragmentUserMsgBinding)bind(component, view, R.layout.fragment_user_msg);
    }
}
