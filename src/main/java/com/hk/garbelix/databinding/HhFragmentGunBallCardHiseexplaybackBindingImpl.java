/*
 * Binds the gun-ball card playback fragment's layout: a RelativeLayout root with a title bar,
 * several status panels and a loading overlay. It only finds views. The layout has no variables
 * and no observed values, so setVariable accepts no id, onFieldChange reports no change, and
 * executeBindings just clears the pending flag that invalidateAll set.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class HhFragmentGunBallCardHiseexplaybackBindingImpl extends HhFragmentGunBallCardHiseexplaybackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which makes 12
        // slots, the size passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_titlebar, 1);
        sViewsWithIds.put(R.id.view_offline, 2);
        sViewsWithIds.put(R.id.view_no_open_cloud, 3);
        sViewsWithIds.put(R.id.view_no_open_cloud_land, 4);
        sViewsWithIds.put(R.id.view_no_sdcard_land, 5);
        sViewsWithIds.put(R.id.htlv_content, 6);
        sViewsWithIds.put(R.id.re_content, 7);
        sViewsWithIds.put(R.id.re_loading, 8);
        sViewsWithIds.put(R.id.cpv_loading, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HhFragmentGunBallCardHiseexplaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HhFragmentGunBallCardHiseexplaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The included layouts (title bar, offline, no cloud, no SD
        // card) are wrapped in their own bindings through bind; a slot that mapBindings left null
        // gives a null binding rather than a bind on null.
        super(bindingComponent, root, 0
            , (com.hk.garbelix.widget.view.NCircleProgressView) bindings[9]
            , (bindings[1] != null) ? com.hk.garbelix.databinding.LayoutVideoLandTitlebarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (bindings[3] != null) ? com.hk.garbelix.databinding.ViewNoOpenCloudBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[4] != null) ? com.hk.garbelix.databinding.ViewNoOpenCloudLandBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[5] != null) ? com.hk.garbelix.databinding.ViewNoSdcardLandBinding.bind((android.view.View) bindings[5]) : null
            , (bindings[2] != null) ? com.hk.garbelix.databinding.ViewOfflineBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it marks that the single bind pass,
                // which changes no view, is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // This layout declares no variables, so no variable id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, and
     * hasPendingBindings stays true until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
