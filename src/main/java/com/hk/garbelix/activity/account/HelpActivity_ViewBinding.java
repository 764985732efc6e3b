/*
 * Connects HelpActivity to its layout. It stores the common-problem item in target.cilContent and
 * sends clicks on four items to feekBack, contactUs, commonProble and sendLog. The one-argument
 * constructor searches the window's decor view, so it must run after the content view is set.
 * unbind detaches the field and the four listeners and can run only once.
 */
package com.hk.garbelix.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * This becomes null in unbind; a second unbind checks for that null.
     */
    private HelpActivity target;

    /**
     * view0 to view3 hold the clickable views so that unbind can remove their listeners.
     */
    private View view0;

    private View view1;

    private View view2;

    private View view3;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // The decor view spans the whole window, so every id in the set content can be found under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text only names the member in that error.
        target.cilContent = Utils.findRequiredViewAsType(source, R.id.cil_common_proble, "field 'cilContent'", ConfigItemLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cil_feekback, "method 'feekBack'");
        view0 = view;
        // DebouncingOnClickListener drops further clicks posted in the same frame, so a fast
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feekBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_contact_us, "method 'contactUs'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contactUs();
            }
        });
        // This is the same view as cilContent: it is both stored as a field and given a click
        // handler.
        view = Utils.findRequiredView(source, R.id.cil_common_proble, "method 'commonProble'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commonProble();
            }
        });
        view = Utils.findRequiredView(source, R.id.cil_send_log, "method 'sendLog'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendLog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cilContent = null;
        // Clearing the listeners stops these views from keeping a reference to the activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
