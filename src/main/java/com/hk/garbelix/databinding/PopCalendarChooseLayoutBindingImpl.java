/*
 * Concrete binding for pop_calendar_choose_layout with no variables. sViewsWithIds numbers the
 * nine child views 1 to 9, and mapBindings fills a ten-slot array with the root CardView in slot
 * 0. The constructor reorders slots to fit the superclass parameter list and keeps the root
 * privately. One dirty bit marks a pending rebind, which executeBindings simply clears.
 */
package com.hk.garbelix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;

public class PopCalendarChooseLayoutBindingImpl extends PopCalendarChooseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here, not field order, decide where each view lands; for example,
        // arrow_right_btn is slot 5 but is the second superclass argument.
        sViewsWithIds.put(R.id.arrow_left_btn, 1);
        sViewsWithIds.put(R.id.calendar_year_text, 2);
        sViewsWithIds.put(R.id.separator_tv, 3);
        sViewsWithIds.put(R.id.calendar_month_text, 4);
        sViewsWithIds.put(R.id.arrow_right_btn, 5);
        sViewsWithIds.put(R.id.todayText, 6);
        sViewsWithIds.put(R.id.calendar_view, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.tvConfirm, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public PopCalendarChooseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopCalendarChooseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters (left arrow, right arrow, month,
        // calendar, year, separator, today, cancel, confirm), so slots are passed as 1, 5, 4, 7,
        // 2, 3, 6, 8, 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.haibin.calendarview.CalendarView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // Slot 0 is the root, cast to CardView; a root of another type throws ClassCastException
        // here.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 1, the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both the all-ones initial value and the bit set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions, so clearing the bit completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
