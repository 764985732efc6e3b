/*
 * Binds the feedback-question layout: a root ConstraintLayout, an included title bar, a complete
 * button, a tip, a description input and its label. Two variables feed it, a host activity and a
 * TitleBar; setting either ORs a bit into mDirtyFlags and requests a rebind, and the TitleBar and
 * the included binding are also observed as local fields 0 and 1. executeBindings attaches the
 * click listener to btnComplete only after a full invalidation and forwards the TitleBar to the
 * included binding. A tap then runs _internalCallbackOnClick, which calls gotoSubmit on whichever
 * host is stored at that moment.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedQuestionBindingImpl extends ActivityFeedQuestionBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 btnComplete, 2 included title bar, 3 tvTip, 4 etDescribe, 5
        // tvDescribe.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_titlebar"},
            new int[] {2},
            new int[] {com.hk.garbelix.R.layout.common_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions, so they are only stored; btnComplete is
        // absent here because it carries an expression and is found by its tag, which the
        // constructor clears.
        sViewsWithIds.put(com.hk.garbelix.R.id.tvTip, 3);
        sViewsWithIds.put(com.hk.garbelix.R.id.etDescribe, 4);
        sViewsWithIds.put(com.hk.garbelix.R.id.tvDescribe, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback13;

    public ActivityFeedQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityFeedQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.hk.garbelix.databinding.CommonTitlebarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.btnComplete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback13 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here, and it is the only trigger for installing the click
                // listener on btnComplete.
                mDirtyFlags = 0x8L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 3 and 7 are accepted; any other id returns false.
        boolean variableSet = true;
        // 3: host variable id, 7: titlebar variable id
        if (3 == variableId) {
            setHost((com.hk.garbelix.activity.account.FeedQuestionActivity) variable);
        }
        else if (7 == variableId) {
            setTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable com.hk.garbelix.activity.account.FeedQuestionActivity Host) {
        // The host is not registered as an observable, and the click callback reads mHost when
        // tapped, so a later setHost takes effect without a binding pass.
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setTitlebar(@Nullable com.hk.garbelix.widget.titlebar.TitleBar Titlebar) {
        // Registers the TitleBar as observable field 0, matching case 0 in onFieldChange.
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
        // 0 is the TitleBar variable and 1 the included binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((com.hk.garbelix.widget.titlebar.TitleBar) object, fieldId);
            case 1 :
                return onChangeTitleBar((com.hk.garbelix.databinding.CommonTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(com.hk.garbelix.widget.titlebar.TitleBar Titlebar, int fieldId) {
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
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.activity.account.FeedQuestionActivity host = mHost;
        com.hk.garbelix.widget.titlebar.TitleBar titlebar = mTitlebar;

        // Only invalidateAll sets 0x8, so setting a variable never reinstalls the listener.
        if ((dirtyFlags & 0x8L) != 0) {

            com.hk.garbelix.util.AppComponent.setViewClickListener(this.btnComplete, this.mCallback13);
        }
        // 0x9 is flag 0 or flag 3; setHost alone gives 0x4, and 0x4 & 0x9 = 0, so the title bar is
        // not pushed again.
        if ((dirtyFlags & 0x9L) != 0) {

            this.titleBar.setTitlebar(titlebar);
        }
        executeBindingsOn(titleBar);
    }
    /**
     * sourceId is not checked because mCallback13 is the only listener here; a tap while no host
     * is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.hk.garbelix.activity.account.FeedQuestionActivity host = mHost;
        // host != null
        boolean hostJavaLangObjectNull = false;



        hostJavaLangObjectNull = (host) != (null);
        if (hostJavaLangObjectNull) {



            host.gotoSubmit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): host
        flag 3 (0x8L): null
    flag mapping end*/
}
