/*
 * Butter Knife binder for CustomerServiceActivity that fills its title layout and service-time
 * text fields from the layout and routes the back and contact buttons to gotoBack and gotoContact.
 * unbind clears the fields and removes both listeners, and may run only once per binder.
 */
package com.hk.garbelix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    /**
     * Kept so unbind can remove the back button's listener.
     */
    private View view0;

    /**
     * Kept so unbind can remove the contact button's listener.
     */
    private View view1;

    @UiThread
    public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
        // Uses the window's decor view as root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
        View view;
        // findRequiredView throws if R.id.iv_left is missing, naming gotoBack in the message.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'gotoBack'");
        view0 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap calls gotoBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_contact, "method 'gotoContact'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoContact();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerServiceActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.tvServiceTime = null;
        // Removing the listeners drops the anonymous classes' hold on target, so the views no
        // longer reach the activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
