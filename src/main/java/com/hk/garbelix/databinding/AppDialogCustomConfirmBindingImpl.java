/*
 * Concrete binding for the custom confirm dialog layout: it maps the CardView root and eleven
 * id-bearing views into the fields of AppDialogCustomConfirmBinding. It has no variables or
 * expressions, so its binding pass only clears the dirty flags.
 */
package com.hk.garbelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public class AppDialogCustomConfirmBindingImpl extends AppDialogCustomConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Slot numbers for views that have ids; slot 0 is the root, which makes 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.ver_line, 5);
        sViewsWithIds.put(R.id.group_left, 6);
        sViewsWithIds.put(R.id.btn_mid, 7);
        sViewsWithIds.put(R.id.ver_right_line, 8);
        sViewsWithIds.put(R.id.group_mid, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
        sViewsWithIds.put(R.id.group_right, 11);
    }

    private final CardView mboundView0;
    private long mDirtyFlags = -1L;

    public AppDialogCustomConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AppDialogCustomConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable source is registered.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[7]
                , (Button) bindings[10]
                , (Group) bindings[6]
                , (Group) bindings[9]
                , (Group) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[3]
        );
        // Clears the root's lookup tag once it has been mapped.
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Still schedules one pass, so hasPendingBindings turns false after it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No views to update; clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change reports false and requests no rebind.
        return false;
    }
}
