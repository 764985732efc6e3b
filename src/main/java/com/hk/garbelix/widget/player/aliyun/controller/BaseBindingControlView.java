/*
 * Gives player control views a data binding: the three constructors funnel into the last one,
 * which inflates the subclass's layout into this frame and keeps the binding in mDataBinding for
 * subclasses.
 */
package com.hk.garbelix.widget.player.aliyun.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A player control view whose content is the data-bound layout named by getLayoutId.
 */
public abstract class BaseBindingControlView<VB extends ViewDataBinding> extends FrameLayout {

    protected VB mDataBinding;

    public BaseBindingControlView(@NonNull Context context) {
        this(context, null);
    }

    public BaseBindingControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBindingControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId runs from inside the superclass constructor, before a subclass's own fields
        // are set, so it must not depend on them; attachToRoot true adds the inflated layout as
        // this frame's child.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true);
    }

    public abstract int getLayoutId();
}
