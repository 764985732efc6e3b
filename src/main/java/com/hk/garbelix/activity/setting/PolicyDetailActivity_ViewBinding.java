/*
 * Binds PolicyDetailActivity's view fields to their layout ids and routes clicks on the schedule
 * row to settingMotionTime through a debouncing listener. unbind clears every field and the click
 * listener, and it may be called only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class PolicyDetailActivity_ViewBinding implements Unbinder {
    private PolicyDetailActivity target;

    private View view7f09096a;

    public PolicyDetailActivity_ViewBinding(PolicyDetailActivity target) {
        // Looks views up in the window's decor view, so the layout must already be set, or the
        // required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PolicyDetailActivity_ViewBinding(final PolicyDetailActivity target, View source) {
        this.target = target;

        View view;
        target.cilPolicyTitle = Utils.findRequiredViewAsType(source, R.id.cil_policy_title, "field 'cilPolicyTitle'", ConfigItemLayout.class);
        target.cilPolicyQg = Utils.findRequiredViewAsType(source, R.id.cil_qg, "field 'cilPolicyQg'", ConfigItemLayout.class);
        target.cilAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'cilAlarmTime'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        // One view serves both as the viewTime field and as the click target, and it is kept in
        // view7f09096a so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.motion_time, "field 'viewTime' and method 'settingMotionTime'");
        target.viewTime = view;
        view7f09096a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.settingMotionTime();
            }
        });
    }

    @Override
    public void unbind() {
        PolicyDetailActivity target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cilPolicyTitle = null;
        target.cilPolicyQg = null;
        target.cilAlarmTime = null;
        target.tvWeek = null;
        target.viewTime = null;

        // Removing the listener stops later clicks from reaching the activity once it has been
        // unbound.
        view7f09096a.setOnClickListener(null);
        view7f09096a = null;
    }
}
