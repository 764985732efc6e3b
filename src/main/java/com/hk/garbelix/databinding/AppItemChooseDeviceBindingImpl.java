/*
 * Builds the concrete binding for a device row. The constructor maps four slots, keeps the root
 * and the name TextView, and queues a full pass. setItem and setVariable store the device and set
 * bit 0x1, while invalidateAll sets 0x2. executeBindings runs later, takes the flags under the
 * lock, and writes the device name into the TextView when either bit is set.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class AppItemChooseDeviceBindingImpl extends AppItemChooseDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the unbound views are listed by id. The name TextView at slot 1 and the root at
        // slot 0 are found through their binding tags.
        sViewsWithIds.put(R.id.iv_select, 2);
        sViewsWithIds.put(R.id.bottom_line, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AppItemChooseDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppItemChooseDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the divider and slot 2 the icon, which matches the parent's parameter order of
        // bottomLine then ivSelect.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Removes the binding tag used to find the name view, so the tag is free after mapping.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full invalidate bit. It is enough on its own, because executeBindings
                // tests the mask 0x3, which includes it.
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
        // 5 is the same property id that setItem passes to notifyPropertyChanged. Any other id
        // returns false and nothing is stored.
        if (5 == variableId) {
            setItem((com.hk.garbelix.bean.Device) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hk.garbelix.bean.Device item) {
        this.mItem = item;
        synchronized(this) {
            // The bit is ORed in, so a pending full invalidate set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The view is not touched here. For example, calling setItem twice before a pass sets the
        // text only once, to the second device's name.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.hk.garbelix.bean.Device item = mItem;
        // Masking with 0x3 covers both a changed item (0x1) and a full invalidate (0x2). Bits
        // outside the mask alone skip the update.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String text0 = null;
            // A null item leaves text0 null, and that null is passed to setText instead of failing
            // on getDeviceName.
            if (item != null) {
                text0 = item.getDeviceName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
