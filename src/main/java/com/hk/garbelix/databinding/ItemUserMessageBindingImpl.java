/*
 * Fills a user message row from a UserNoticeDataBean, writing the title, content and creation date
 * into three TextViews under a LinearLayout root. No ids are registered, so mapBindings places the
 * root in slot 0 and the three texts in slots 1 to 3, and each of them gets its tag cleared.
 * setItem, or setVariable with id 5, sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, then rewrites all three texts when
 * either bit is set.
 */
package com.hk.garbelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hk.garbelix.R;

public class ItemUserMessageBindingImpl extends ItemUserMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemUserMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three texts that carry expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared on all four views before the binding is stored on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and this assignment replaces any pending 0x1, which
                // executeBindings still treats as dirty because it tests both bits.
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
        // Only id 5, the id that setItem notifies, is accepted, and a value of another type throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setItem((com.hk.garbelix.bean.UserNoticeDataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.hk.garbelix.bean.UserNoticeDataBean item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified after the field and the flag are updated, and the views change
        // later, when executeBindings runs.
        notifyPropertyChanged(5);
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
        // The item is read once after the flags are taken, so the three texts come from the same
        // object.
        com.hk.garbelix.bean.UserNoticeDataBean item = mItem;
        // Mask 0x3 covers the setItem bit and the invalidate-all bit, so either one triggers the
        // rewrite.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String text0 = null;
            java.lang.String text1 = null;
            java.lang.String text2 = null;
            // When item is null, all three strings stay null, and null is what the adapter
            // receives for each text.
            if (item != null) {
                text0 = item.getTitle();
                text1 = item.getContent();
                text2 = item.getCreated_at();
            }
            // The title, content and creation date go to slots 1, 2 and 3 in that order, so their
            // order in the layout decides which text shows which field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
