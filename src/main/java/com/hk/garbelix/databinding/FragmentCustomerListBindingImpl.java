/*
 * Concrete binding for the customer list layout. It shows the bound item's name in tvTitle and
 * routes clicks on tvHome, tvPre and ivSwip to CustomerListFragment methods. The setters for it
 * and host set dirty bits and request a rebind. executeBindings reads the bits once, reads it.name
 * when needed, and sets listeners only on a full invalidation. No nested fields are observed, so
 * onFieldChange always returns false.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class FragmentCustomerListBindingImpl extends FragmentCustomerListBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only three views are found by ID; the others are placed
        // into the 8-slot array through their tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 5);
        sViewsWithIds.put(R.id.rlContent, 6);
        sViewsWithIds.put(R.id.tvDetailTip, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The three callbacks carry source IDs 3, 1 and 2 (mCallback12, mCallback10, mCallback11),
     * matching the cases in _internalCallbackOnClick for ivSwip, tvHome and tvPre.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivSwip.setTag(null);
        // The root ConstraintLayout in slot 0 is kept privately so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHome.setTag(null);
        this.tvPre.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.hk.garbelix.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings tests (0x5 and 0x4), so a full invalidation
                // refreshes the title and installs the listeners.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // ID 4 is it and ID 3 is host, the same IDs passed to notifyPropertyChanged; unknown IDs
        // return false.
        if (4 == variableId) {
            setIt((com.hk.garbelix.bean.HhCommonProblemBean.HhCommonProblemDataBean) variable);
        }
        else if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.CustomerListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIt(@Nullable com.hk.garbelix.bean.HhCommonProblemBean.HhCommonProblemDataBean It) {
        this.mIt = It;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.CustomerListFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Flag 1 (0x2) is in no mask tested by executeBindings. Host is read at click time, so
            // a new host takes effect without rebinding any views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that races with this pass keeps
            // its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.bean.HhCommonProblemBean.HhCommonProblemDataBean it = mIt;
        java.lang.String itName = null;
        com.hk.garbelix.fragment.CustomerListFragment host = mHost;

        // Example: after setIt alone, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero, the name is
        // read and put in tvTitle; since 0x1 & 0x4 is zero, the listeners are left alone. A null
        // it leaves itName null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (it != null) {
                    // read it.name
                    itName = it.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivSwip, mCallback12);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvHome, mCallback10);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.tvPre, mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Setting the text even when itName is null clears any title left over from an earlier
            // item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 calls gotoHome, 2 calls gotoPre and 3 calls gotoSwip; each does nothing while
        // host is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.hk.garbelix.fragment.CustomerListFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;

                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {
                    host.gotoHome();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.hk.garbelix.fragment.CustomerListFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;

                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {
                    host.gotoPre();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.hk.garbelix.fragment.CustomerListFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;

                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {
                    host.gotoSwip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): it
        flag 1 (0x2L): host
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
