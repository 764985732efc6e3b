/*
 * Fills an event row from an EventBean. executeBindings writes the create time into the time text
 * and writes a string resource, picked from the event id, into the type name text. mapBindings
 * fills five slots: the root plus the two texts bound by expressions in slots 0 to 2, and the two
 * images from the id table in slots 3 and 4. setItem, or setVariable with id 5, sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock,
 * then rebinds when either bit is set.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ItemElranorEventListLayoutBindingImpl extends ItemElranorEventListLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAlarmImage, 3);
        // Slots 3 and 4 follow the root and the two texts, and the constructor's casts read these
        // same indices.
        sViewsWithIds.put(R.id.ivAlarmTypeImage, 4);
    }

    public ItemElranorEventListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the type name, the time and the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemElranorEventListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root and the two bound texts get their tags cleared, while the images found by
        // id keep theirs.
        this.itemRoot.setTag(null);
        this.tvAlarmTypeName.setTag(null);
        this.tvAlarmTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. It replaces a pending 0x1, which is harmless
                // because executeBindings tests both bits together.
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
        // Id 5 is the id that setItem reports through notifyPropertyChanged. A variable of any
        // other type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setItem((com.evlevio.smarthome.viewer.bean.config.EventBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evlevio.smarthome.viewer.bean.config.EventBean item) {
        // The field is written before the flag and the notification, so both the observers and the
        // rebind see the new item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // This asks the base class for a rebind, and the views change only when executeBindings
        // runs.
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
        // mItem is read once after the flags are taken, so the whole pass works on one item.
        com.evlevio.smarthome.viewer.bean.config.EventBean item = mItem;
        // Mask 0x3 covers both the setItem bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemCreateTime = null;
            // This default is used when item is null and for any event id the switch does not
            // list. For example, id 200002 shows SERVICE_BRID, while id 123 keeps
            // MSG_HUMAN_DETECATION.
            int typeName = com.hk.garbelix.R.string.MSG_HUMAN_DETECATION;
            if (item != null) {
                itemCreateTime = item.getCreateTime();
                switch (item.getEventId()) {
                    case 100000: typeName = com.hk.garbelix.R.string.MSG_MOTION_DETECATION; break;
                    case 200002: typeName = com.hk.garbelix.R.string.SERVICE_BRID; break;
                    case 200003: typeName = com.hk.garbelix.R.string.SERVICE_SQUIRREL_DET; break;
                    case 103700: typeName = com.hk.garbelix.R.string.VOVICE_CALL; break;
                    default: break;
                }
            }
            // The time goes through TextViewBindingAdapter, which accepts null. The type name is
            // an int resource id passed straight to TextView.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmTime, itemCreateTime);
            this.tvAlarmTypeName.setText(typeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
