/*
 * Implements the order list binding, which has one data flow. setTitlebar stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings then forwards the model to the included title bar
 * binding when 0x1 or the full-invalidation bit 0x4 is set. The included binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one. Dirty
 * bits are read and cleared under the instance lock.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ActivityOrderListMainBindingImpl extends ActivityOrderListMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots, and slot 1 of the root layout holds the common_titlebar include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_titlebar});
        // Slots 2 to 7 are found by id. Slots 6 and 7 use ids from the com.hk.hiseex R class, so
        // those two views are matched against that class's ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topContainre, 2);
        sViewsWithIds.put(R.id.viewWarmLineTop, 3);
        sViewsWithIds.put(R.id.tvWarmMessage, 4);
        sViewsWithIds.put(R.id.viewWarmLine, 5);
        sViewsWithIds.put(com.hk.hiseex.R.id.tabLayout, 6);
        sViewsWithIds.put(com.hk.hiseex.R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills the 8-slot array once from the root view.
     */
    public ActivityOrderListMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order: tabLayout is slot 6, titleBar 1,
        // topContainre 2, tvWarmMessage 4, viewWarmLine 5, viewWarmLineTop 3 and viewpager 7. The
        // 2 reserves observable slots for the model (0) and the include (1).
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.hk.garbelix.databinding.CommonTitlebarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This links the include, so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The first pass then pushes the current model, even a null one, into the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, because 0x4 alone makes the next
                // pass rewrite everything.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also makes this binding report pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (7 == variableId) {
            setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
        // This moves the slot 0 observer to the new model, so its change notices reach
        // onFieldChange case 0. Passing null only drops the old registration.
        updateRegistration(0, Titlebar);
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the model registered in setTitlebar, and case 1 is the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.hk.garbelix.databinding.CommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.hk.garbelix.databinding.CommonTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by concurrent setters for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;

        // 0x5 means the model changed (0x1) or there is a full invalidation (0x4). For example,
        // after setTitlebar alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the model is pushed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleBar.setTitlebar(titlebar);
        }
        // This runs the included binding's pending work in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
