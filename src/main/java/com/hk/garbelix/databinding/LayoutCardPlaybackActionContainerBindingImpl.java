/*
 * Concrete binding for the action layout. It maps the inflated views into numbered slots, wraps
 * three icons in click wrappers that report a numeric source id, and forwards each click to the
 * current host fragment. mDirtyFlags records what changed: bit 0x2 asks for a full rebind and bit
 * 0x1 marks a new host. executeBindings tests only 0x2, so listeners are attached after
 * construction or invalidateAll. A later setHost needs no view work because each click reads mHost
 * at the moment it happens. Nothing observable is tracked, so onFieldChange always returns false.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class LayoutCardPlaybackActionContainerBindingImpl extends LayoutCardPlaybackActionContainerBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes 4, 5 and 6. mapBindings fills slots 0 to 3 from the
        // remaining views, and the private constructor reads all seven back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRecordVideoIcon, 4);
        sViewsWithIds.put(R.id.downloadProgress, 5);
        sViewsWithIds.put(R.id.downloadProgressGroup, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback40;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutCardPlaybackActionContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count and matches indexes 0 through 6 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCardPlaybackActionContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no LiveData or observable is registered. Slot 1 is
        // the screenshot icon, 2 the download icon, 3 the cancel icon and 4 the record icon.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.hk.garbelix.widget.view.NCircleProgressView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags on the views that mapBindings located by tag, then tags the root with
        // this binding.
        this.actionContainer.setTag(null);
        this.ivDownloadCancelIcon.setTag(null);
        this.ivDownloadVideoIcon.setTag(null);
        this.ivScreenShotIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // mCallback39, 3 for mCallback41 and 2 for mCallback40.
        mCallback41 = new com.hk.garbelix.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.hk.garbelix.generated.callback.OnClickListener(this, 2);
        // Overwrites the initial -1 with the full-rebind bit only, so the first executeBindings
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending host bit 0x1 is dropped. Nothing is lost,
                // because 0x2 already covers everything executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies the flags and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the host, the same id setHost announces through notifyPropertyChanged.
        // Any other id returns false so the caller knows it was not consumed.
        if (3 == variableId) {
            setHost((com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            // Bit 0x1 marks the host change. executeBindings never tests it, because clicks read
            // mHost when they fire.
            mDirtyFlags |= 0x1L;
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
            // Copies and clears the flags under the lock, so a change that arrives during binding
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;
        // Only a full rebind attaches the listeners. Example: a setHost call alone leaves
        // dirtyFlags at 0x1, so 0x1 & 0x2 is 0 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivDownloadCancelIcon, mCallback41);
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivDownloadVideoIcon, mCallback40);
            // Source id 1 goes to the screenshot icon. The download icon gets 2 and the cancel
            // icon gets 3, and the record icon gets no listener here.
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.ivScreenShotIcon, mCallback39);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor: 3 calls
        // downloadCancelClick(true), 2 calls downloadIconClick and 1 calls screenShotClick.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // Host != null
                boolean HostJavaLangObjectNull = false;
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;



                HostJavaLangObjectNull = (Host) != (null);
                if (HostJavaLangObjectNull) {


                    // If no host has been set, the click is silently ignored.
                    Host.downloadCancelClick(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Host != null
                boolean HostJavaLangObjectNull = false;
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;



                HostJavaLangObjectNull = (Host) != (null);
                if (HostJavaLangObjectNull) {


                    Host.downloadIconClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Host != null
                boolean HostJavaLangObjectNull = false;
                com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment Host = mHost;



                HostJavaLangObjectNull = (Host) != (null);
                if (HostJavaLangObjectNull) {


                    Host.screenShotClick();
                }
                break;
            }
        }
    }
}
