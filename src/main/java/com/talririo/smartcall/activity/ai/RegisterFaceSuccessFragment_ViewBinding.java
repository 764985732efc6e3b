/*
 * Connects RegisterFaceSuccessFragment to its layout: the constructor looks up each view by id
 * under the given root, stores it in the fragment's fields and attaches click listeners that call
 * finish and registerContinue. unbind reverses this by clearing the fields and listeners, and
 * works only once per binding.
 */
package com.talririo.smartcall.activity.ai;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class RegisterFaceSuccessFragment_ViewBinding implements Unbinder {
    private RegisterFaceSuccessFragment target;

    /**
     * Kept so unbind can detach the click listeners installed on these views.
     */
    private View view7f090172;
    private View view7f090255;

    @UiThread
    public RegisterFaceSuccessFragment_ViewBinding(final RegisterFaceSuccessFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing view or one of the wrong type fails at once with an
        // exception naming the field.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.registerState = Utils.findRequiredViewAsType(source, R.id.register_success, "field 'registerState'", TextView.class);
        target.mProgessbar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgessbar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.continue_register, "field 'continueRegister' and method 'registerContinue'");
        target.continueRegister = Utils.castView(view, R.id.continue_register, "field 'continueRegister'", TextView.class);
        view7f090172 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registerContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "field 'finishTv' and method 'finish'");
        target.finishTv = Utils.castView(view, R.id.finish, "field 'finishTv'", TextView.class);
        view7f090255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterFaceSuccessFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.registerState = null;
        target.mProgessbar = null;
        target.continueRegister = null;
        target.finishTv = null;

        // Removing the listeners releases the anonymous classes that hold the fragment.
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f090255.setOnClickListener(null);
        view7f090255 = null;
    }
}
