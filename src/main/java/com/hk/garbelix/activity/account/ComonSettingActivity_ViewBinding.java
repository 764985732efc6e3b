/*
 * Butter Knife binding for ComonSettingActivity. It fills the two NewConfigItemLayout fields and
 * sends debounced taps on the message settings row to setMsgSetting. unbind clears those fields
 * and that listener, and throws if it is called a second time.
 */
package com.hk.garbelix.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NewConfigItemLayout;

public class ComonSettingActivity_ViewBinding implements Unbinder {
    private ComonSettingActivity target;

    private View view0;

    @UiThread
    public ComonSettingActivity_ViewBinding(ComonSettingActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComonSettingActivity_ViewBinding(final ComonSettingActivity target, View source) {
        this.target = target;

        target.ncilEvent = Utils.findRequiredViewAsType(source, R.id.ncil_event_setting, "field 'ncilEvent'", NewConfigItemLayout.class);
        target.ncilForWard = Utils.findRequiredViewAsType(source, R.id.ncil_playback_model, "field 'ncilForWard'", NewConfigItemLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ncil_msg_setting, "method 'setMsgSetting'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setMsgSetting();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComonSettingActivity target = this.target;
        // Once the target is null the bindings count as released, and any further unbind fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ncilEvent = null;
        target.ncilForWard = null;
        view0.setOnClickListener(null);
        view0 = null;
    }
}
