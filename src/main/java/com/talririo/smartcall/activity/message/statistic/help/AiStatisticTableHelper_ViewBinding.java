/*
 * Binds five TextViews found in a source view into fields of an AiStatisticTableHelper and later
 * clears them; the constructor looks up each view by id and fails if a view is missing or has the
 * wrong type, and unbind may run only once after construction.
 */
package com.talririo.smartcall.activity.message.statistic.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class AiStatisticTableHelper_ViewBinding implements Unbinder {
    /**
     * Set only in the constructor; a null value marks the bindings as already cleared.
     */
    private AiStatisticTableHelper target;

    @UiThread
    public AiStatisticTableHelper_ViewBinding(AiStatisticTableHelper target, View source) {
        this.target = target;

        target.mTotalTextTitle = Utils.findRequiredViewAsType(source, R.id.total_text_title, "field 'mTotalTextTitle'", TextView.class);
        target.mAverageTextTitle = Utils.findRequiredViewAsType(source, R.id.average_text_title, "field 'mAverageTextTitle'", TextView.class);
        target.mRegisterTextTitle = Utils.findRequiredViewAsType(source, R.id.register_text_title, "field 'mRegisterTextTitle'", TextView.class);
        target.mUnregisterTextTitle = Utils.findRequiredViewAsType(source, R.id.unregister_text_title, "field 'mUnregisterTextTitle'", TextView.class);
        target.totalTextDes = Utils.findRequiredViewAsType(source, R.id.total_text_desc, "field 'totalTextDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AiStatisticTableHelper target = this.target;
        // A second unbind call throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the helper's references to the layout's views.
        target.mTotalTextTitle = null;
        target.mAverageTextTitle = null;
        target.mRegisterTextTitle = null;
        target.mUnregisterTextTitle = null;
        target.totalTextDes = null;
    }
}
