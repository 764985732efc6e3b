/*
 * Concrete binding for playback_bottom_control_view, which has no variables or expressions.
 * mapBindings walks the view tree and stores each view whose ID is listed in sViewsWithIds at that
 * index of an array, with index 0 for the root. The private constructor then casts each slot to
 * its field type. Rebinding only sets and clears one dirty bit and writes nothing to any view.
 */
package com.hk.garbelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public class PlaybackBottomControlViewBindingImpl extends PlaybackBottomControlViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Each entry maps a view ID to its array slot. Slot 0 is reserved for the root, so these
        // 15 entries fill slots 1 to 15. For example, R.id.btnPlay maps to 7, and the constructor
        // casts bindings[7] to the btnPlay ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 1);
        sViewsWithIds.put(com.hk.hiseex.R.id.ivBackLand, 2);
        sViewsWithIds.put(R.id.tvTitleLand, 3);
        sViewsWithIds.put(com.hk.hiseex.R.id.titleContainerLandGroup, 4);
        sViewsWithIds.put(com.hk.hiseex.R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.bottomContainer, 6);
        sViewsWithIds.put(com.hk.hiseex.R.id.btnPlay, 7);
        sViewsWithIds.put(R.id.btnForward, 8);
        sViewsWithIds.put(R.id.btnRewind, 9);
        sViewsWithIds.put(R.id.groupForward, 10);
        sViewsWithIds.put(R.id.btnSpeed, 11);
        sViewsWithIds.put(R.id.btnMute, 12);
        sViewsWithIds.put(com.hk.hiseex.R.id.btnScreenShot, 13);
        sViewsWithIds.put(R.id.btnRecord, 14);
        sViewsWithIds.put(R.id.btnFullScreen, 15);
    }

    public PlaybackBottomControlViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the 15 mapped views, so the array covers the highest index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlaybackBottomControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. bindings[0] is the root
        // and becomes rootContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's layout tag that mapBindings relied on. setRootTag then stores this
        // binding on the root, so a later bind call on the same view returns this instance.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any nonzero value means a rebind is
                // pending.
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
        // Returns true for any variableId, yet stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll. It
     * stays nonzero until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
