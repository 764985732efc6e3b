/*
 * Implements the user message list binding. It maps the inflated layout into a nine-slot array and
 * attaches the included titlebar binding as a child. It keeps a set of dirty bits that setters and
 * change callbacks raise and that executeBindings consumes. setTitlebar's value is pushed into the
 * included titlebar, while setHost only stores the activity that the two notice click listeners
 * call when tapped. Flags are read and written under the object's monitor.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ActivityUserMessageListBindingImpl extends ActivityUserMessageListBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the common_titlebar include, and its binding goes into slot 3
        // of the nine-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {3},
            new int[] {R.layout.common_titlebar});
        // Slots 4 to 8 are found by id. Slots 1 and 2, the two notice TextViews, have no entry
        // here; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hk.hiseex.R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.rlContent, 5);
        sViewsWithIds.put(com.hk.hiseex.R.id.viewpager, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rvMessageList, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;

    public ActivityUserMessageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserMessageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves observer slots 0 and 1, which onFieldChange maps to
        // titleBar and titlebar.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.hk.garbelix.databinding.CommonTitlebarBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags used during mapping keeps them from being read as binding tags later;
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through here.
        setContainedBinding(this.titleBar);
        this.tvServiceNotice.setTag(null);
        this.tvSystemNotice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x8 alone triggers every update in
                // executeBindings: 0x8 & 0xa and 0x8 & 0x8 are both non-zero.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any own bit is set or if the included titlebar still has
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 goes to setHost and 7 to setTitlebar. Any other id returns false, so the
        // caller learns the variable was not accepted.
        if (3 == variableId) {
            setHost((com.hk.garbelix.activity.UserMessageActivity) variable);
        }
        else if (7 == variableId) {
            setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.hk.garbelix.activity.UserMessageActivity Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings. mHost is read only when a click fires,
            // so this rebind changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
        // Moves the subscription in local slot 1 to the new TitleBar, so its later changes reach
        // onChangeTitlebar and raise 0x2 again.
        updateRegistration(1, Titlebar);
        this.mTitlebar = Titlebar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observations follow the same lifecycle
        // as this one's.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and a rebind is wanted; unknown slots fall
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.hk.garbelix.databinding.CommonTitlebarBinding) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.hk.garbelix.databinding.CommonTitlebarBinding TitleBar, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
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
            // The flags are copied and cleared under the lock, so bits set by setters during this
            // pass are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.activity.UserMessageActivity host = mHost;
        com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;

        // 0xa is 0x8 | 0x2. After setTitlebar the flags hold 0x2, and 0x2 & 0xa = 0x2, so the new
        // value is pushed. After setHost alone, 0x4 & 0xa = 0 and nothing is pushed.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBar.setTitlebar(titlebar);
        }
        // Only a full invalidation sets 0x8, so the listeners are attached once and not on every
        // variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvServiceNotice, mCallback15);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvSystemNotice, mCallback14);
        }
        // Runs the included binding's pending updates after it has received the titlebar above.
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // host != null
        boolean hostJavaLangObjectNull = false;
        com.hk.garbelix.activity.UserMessageActivity host = mHost;



        switch(sourceId) {
            // Source 2 is the listener on tvServiceNotice and source 1 is the one on
            // tvSystemNotice.
            case 2: {
                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {


                    host.gotoServiceNotcie();
                }
                break;
            }
            case 1: {
                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {


                    host.gotoSystemNotcie();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): host
        flag 3 (0x8L): null
    flag mapping end*/
}
