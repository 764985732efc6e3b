/*
 * Finds the app bar container of SetupFaceNameActivity by id, failing with an exception if it is
 * absent, and stores it in the activity's field; unbind clears that reference and throws if called
 * a second time.
 */
package com.talririo.smartcall.activity.ai;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class SetupFaceNameActivity_ViewBinding implements Unbinder {
    private SetupFaceNameActivity target;

    @UiThread
    public SetupFaceNameActivity_ViewBinding(SetupFaceNameActivity target) {
        // Without an explicit root, the lookup searches the activity's whole window from its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetupFaceNameActivity_ViewBinding(SetupFaceNameActivity target, View source) {
        this.target = target;

        target.mAppBarContainer = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupFaceNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the field drops the activity's reference to the bound view.
        target.mAppBarContainer = null;
    }
}
