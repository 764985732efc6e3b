/*
 * Connects the playback screen's back icon to its host activity through dirty flags and a deferred
 * rebind. The constructor takes the six views found by mapBindings, builds one click callback and
 * calls invalidateAll, which sets flag 0x2 and schedules executeBindings. That pass clears the
 * flags and, seeing 0x2, attaches the callback to icoBackPlayback. setHost stores the activity and
 * sets flag 0x1, while a click reads mHost at the moment it happens and forwards to backIconClick
 * when a host is present.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hk.hiseex.R;

public class ActivityElranorPlaybackNewBindingImpl extends ActivityElranorPlaybackNewBinding implements com.hk.garbelix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 (the root and the back icon)
        // are absent here and are found through the layout's binding tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(com.hk.garbelix.R.id.titleGroup, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(com.hk.garbelix.R.id.btnTest, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback18;

    public ActivityElranorPlaybackNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 sizes the bindings array: slots 0 and 1 plus slots 2 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityElranorPlaybackNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which is why onFieldChange
        // returns false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.icoBackPlayback.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which does not check it
        // because this is the only callback.
        mCallback18 = new com.hk.garbelix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending host flag 0x1 is dropped; executeBindings
                // does not branch on that flag, so no work is lost.
                mDirtyFlags = 0x2L;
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
        if (3 == variableId) {
            setHost((com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity Host) {
        this.mHost = Host;
        synchronized(this) {
            // Flag 0x1 only marks a pass as pending; nothing is reattached for it because clicks
            // read mHost directly.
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
        // Copies and clears the flags under the lock, so a setHost arriving during this pass
        // raises flags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity host = mHost;
        if ((dirtyFlags & 0x2L) != 0) {
            com.hk.garbelix.util.AppComponent.setViewClickListener(this.icoBackPlayback, mCallback18);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity host = mHost;
        boolean HostJavaLangObjectNull = false;


        // With no host yet, or after setHost(null), a click on the back icon does nothing.
        HostJavaLangObjectNull = (host) != (null);
        if (HostJavaLangObjectNull) {



            host.backIconClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Host
        flag 1 (0x2L): null
    flag mapping end*/
}
