/*
 * Wires AccountFragment's views in ButterKnife style: the constructor looks up six required views,
 * stores the logout view in target.btnLougout as a TextView, and gives each view a debouncing
 * click listener that calls one fragment method. The binding keeps the target and every view so
 * that unbind can detach the listeners and clear the field afterwards. unbind may run only once
 * per binding.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks a binding that has already
     * been cleared.
     */
    private AccountFragment target;

    private View viewLogout;
    private View viewMessageSet;
    private View viewMyHelp;
    private View viewMyFeedback;
    private View viewMyAbout;
    private View viewTest;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when R.id.logout is absent from source, using the description
        // text in its message; castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.logout, "field 'btnLougout' and method 'startLogoutActivity'");
        target.btnLougout = Utils.castView(view, R.id.logout, "field 'btnLougout'", TextView.class);
        viewLogout = view;
        // The debouncing listener drops repeat clicks that arrive before the earlier one has been
        // handled, so rapid taps don't call startLogoutActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startLogoutActivity();
            }
        });
        // This and the following rows bind only a click method, with no field on the fragment.
        view = Utils.findRequiredView(source, R.id.messageset, "method 'startMsgSetActivity'");
        viewMessageSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startMsgSetActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.myhelp, "method 'startHelpActivity'");
        viewMyHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startHelpActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.myfeedback, "method 'startfeedbackActivity'");
        viewMyFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startfeedbackActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.mybbout, "method 'startmybboutActivity'");
        viewMyAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startmybboutActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test, "method 'showCalendar'");
        viewTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCalendar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountFragment target = this.target;
        // A second unbind call fails here instead of touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLougout = null;

        // The listeners capture target, so each one is removed before its view reference is
        // dropped.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewMessageSet.setOnClickListener(null);
        viewMessageSet = null;
        viewMyHelp.setOnClickListener(null);
        viewMyHelp = null;
        viewMyFeedback.setOnClickListener(null);
        viewMyFeedback = null;
        viewMyAbout.setOnClickListener(null);
        viewMyAbout = null;
        viewTest.setOnClickListener(null);
        viewTest = null;
    }
}
