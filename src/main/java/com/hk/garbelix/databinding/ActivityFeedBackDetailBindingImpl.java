/*
 * Binds the feedback-detail layout: a root ConstraintLayout holding an included title bar layout
 * and a ViewPager2. One TitleBar variable, set through setVariable or setTitlebar, is observed as
 * local field 0, and the included title bar binding is observed as field 1; each change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those flags under the
 * lock and passes the TitleBar down to the included binding when it is dirty. It always runs that
 * child's pending work, so the two bindings stay in step.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedBackDetailBindingImpl extends ActivityFeedBackDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in the bindings array: 0 is the root, 1 the included title bar and 2 the
        // pager; the include at index 0 places the title bar layout under the root view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {1},
            new int[] {com.hk.garbelix.R.layout.common_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // vpContent has an id but no expressions, so it is only looked up and stored at index 2.
        sViewsWithIds.put(com.hk.garbelix.R.id.vpContent, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedBackDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 3-entry array indexed as set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local fields: the TitleBar variable (0) and the included
        // binding (1), matching the ids switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (com.hk.garbelix.databinding.CommonTitlebarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty so the first binding pass pushes the current TitleBar, which is
        // null until set, down to the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here; executeBindings tests the mask 0x5, so this flag alone
                // forwards the title bar even when flag 0 is clear.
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
        // Pending work in the included title bar also counts, because executeBindings runs it in
        // the same pass.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 7 is accepted; any other id returns false, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 7: titlebar variable id
        if (7 == variableId) {
            setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
        // Registers the new TitleBar as observable field 0 and drops the listener on any previous
        // one, so its property changes reach onChangeTitlebar.
        updateRegistration(0, Titlebar);
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 or 1 returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.hk.garbelix.databinding.CommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
        // Only field id 0, meaning the object as a whole changed, sets flag 0x1; any other id
        // returns false and leaves the flags untouched.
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
        synchronized(this) {
            // Copying and then clearing under the lock means a change made during this pass sets
            // fresh flags instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;

        // 0x5 covers flag 0 (new titlebar) and flag 2 (invalidate all); after setTitlebar the
        // flags are 0x1, 0x1 & 0x5 = 1, so the title bar is passed on.
        if ((dirtyFlags & 0x5L) != 0) {

            titleBar.setTitlebar(titlebar);
        }
        // Runs the included binding's own pending work now, inside this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
