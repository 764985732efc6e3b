/*
 * Finds the email, phone, password and logout rows in the activity's view tree, stores the first
 * three in the activity's fields and routes each row's clicks to the matching activity method.
 * unbind reverses this: it clears the fields and listeners and can run only once.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

/**
 * Holds the target activity plus each clicked view, so unbind can detach the listeners later.
 */
public class MyAccountCenterActivity_ViewBinding implements Unbinder {
    private MyAccountCenterActivity target;

    private View emailView;
    private View phoneView;
    private View pwdView;
    private View logoutView;

    @UiThread
    public MyAccountCenterActivity_ViewBinding(MyAccountCenterActivity target) {
        // Uses the window's decor view as the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountCenterActivity_ViewBinding(final MyAccountCenterActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing, with the quoted text naming the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'modifyEmail'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", ConfigItemLayout.class);
        this.emailView = view;
        // The debouncing listener filters rapid repeated clicks before calling the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'modifyPhone'");
        target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ConfigItemLayout.class);
        this.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.pwd, "field 'pwdView' and method 'modifyPwd'");
        target.pwdView = Utils.castView(view, R.id.pwd, "field 'pwdView'", ConfigItemLayout.class);
        this.pwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPwd();
            }
        });
        // The logout row gets only a click handler and no field on the activity.
        view = Utils.findRequiredView(source, R.id.cil_logout, "method 'logoutAccount'");
        this.logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountCenterActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the listeners are removed; the order has no effect since
        // neither step reads the other.
        target.email = null;
        target.phone = null;
        target.pwdView = null;

        this.emailView.setOnClickListener(null);
        this.emailView = null;
        this.phoneView.setOnClickListener(null);
        this.phoneView = null;
        this.pwdView.setOnClickListener(null);
        this.pwdView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
    }
}
