/*
 * Binds the playback action bar's icon buttons to click handlers on an ElraNorCloudFragment host.
 * The constructor maps the inflated views, builds three numbered click listeners and calls
 * invalidateAll. Its flag 0x2 makes the next executeBindings attach those listeners to the
 * screenshot, download and cancel icons. A click enters _internalCallbackOnClick with the
 * listener's number, reads mHost at that moment and calls the matching host method, or does
 * nothing while no host is set. mDirtyFlags is shared by the setters and executeBindings and is
 * only read or changed under the binding's lock.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;
import com.hk.garbelix.util.AppComponent;

public class LayoutPlaybackActionContainerBindingImpl extends LayoutPlaybackActionContainerBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings places each view listed here at the given slot: ivRecordVideoIcon at 4,
        // downloadProgress at 5 and downloadProgressGroup at 6. Slots 0 to 3 hold the other four
        // views passed to the superclass.
        sViewsWithIds.put(R.id.ivRecordVideoIcon, 4);
        sViewsWithIds.put(R.id.downloadProgress, 5);
        sViewsWithIds.put(R.id.downloadProgressGroup, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public LayoutPlaybackActionContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array and must cover the highest slot used, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutPlaybackActionContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, so onFieldChange has no case to handle. Each
        // cast must match the slot its view was mapped to; for example, slot 1 is ivScreenShotIcon
        // and slot 3 is ivDownloadCancelIcon.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hk.garbelix.widget.view.NCircleProgressView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Resets the tag of each view in slots 0 to 3 to null; the three views mapped by id keep
        // their tags.
        this.actionContainer.setTag(null);
        this.ivDownloadCancelIcon.setTag(null);
        this.ivDownloadVideoIcon.setTag(null);
        this.ivScreenShotIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.hk.garbelix.generated.callback.OnClickListener(this, 3);
        // Listener numbers 1, 2 and 3 are the sourceId values handled in _internalCallbackOnClick.
        // So mCallback30 leads to screenShotClick, mCallback31 to downloadIconClick and
        // mCallback32 to downloadCancelClick.
        mCallback30 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are assigned, because the rebind it requests attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending host flag 0x1 is dropped; executeBindings
                // never tests 0x1, so no update is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the id setHost announces, is accepted; any other id leaves the
        // binding untouched and returns false.
        if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.ElraNorCloudFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.ElraNorCloudFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Flag 0x1 marks the host dirty, but executeBindings checks only 0x2, so a new host
            // changes no view. Clicks still reach the new host because the callbacks read mHost
            // when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter call made during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;

        // Listeners are attached only on invalidate all, whether from the constructor or a later
        // invalidateAll call; no other flag reaches this block.
        if ((dirtyFlags & 0x2L) != 0) {

                AppComponent.setViewClickListener(this.ivDownloadCancelIcon, mCallback32);
                AppComponent.setViewClickListener(this.ivDownloadVideoIcon, mCallback31);
                AppComponent.setViewClickListener(this.ivScreenShotIcon, mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mHost into a local before the null check, so the host cannot change
        // between the check and the call. With no host set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // host
                com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.screenShotClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // host
                com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.downloadIconClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // host
                com.hk.garbelix.fragment.ElraNorCloudFragment host = mHost;
                // host != null
                boolean hostJavaLangObjectNull = false;



                hostJavaLangObjectNull = (host) != (null);
                if (hostJavaLangObjectNull) {




                    host.downloadCancelClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
