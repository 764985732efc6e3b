/*
 * Connects SettingRotateActivity's four switch fields and two tip views to views found under a
 * root view. tips1 calls defaultClick and tips2 calls reverseClick, each through a
 * DebouncingOnClickListener. The switches get no listeners here, because the activity sets them
 * itself. unbind clears the fields and the two click listeners, and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public class SettingRotateActivity_ViewBinding implements Unbinder {
    private SettingRotateActivity target;

    /**
     * These keep the two tip views so unbind can remove their click listeners after the fields are
     * nulled.
     */
    private View view7f090c09;
    private View view7f090c0a;

    public SettingRotateActivity_ViewBinding(SettingRotateActivity target) {
        // The decor view is used as the root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingRotateActivity_ViewBinding(final SettingRotateActivity target, View source) {
        this.target = target;

        target.positiveImgCheck = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'positiveImgCheck'", SwitchButton.class);
        target.reverseImageCheck = Utils.findRequiredViewAsType(source, R.id.rotate_img, "field 'reverseImageCheck'", SwitchButton.class);
        target.positiveCheck = Utils.findRequiredViewAsType(source, R.id.rotate_default, "field 'positiveCheck'", SwitchButton.class);
        target.reverseCheck = Utils.findRequiredViewAsType(source, R.id.rotate, "field 'reverseCheck'", SwitchButton.class);
        View view = Utils.findRequiredView(source, R.id.tips1, "field 'tvTip1' and method 'defaultClick'");
        target.tvTip1 = Utils.castView(view, R.id.tips1, "field 'tvTip1'", TextView.class);
        view7f090c09 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.defaultClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tips2, "field 'tvTip2' and method 'reverseClick'");
        target.tvTip2 = Utils.castView(view, R.id.tips2, "field 'tvTip2'", TextView.class);
        view7f090c0a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reverseClick();
            }
        });
    }

    @Override
    public void unbind() {
        SettingRotateActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.positiveImgCheck = null;
        target.reverseImageCheck = null;
        target.positiveCheck = null;
        target.reverseCheck = null;
        target.tvTip1 = null;
        target.tvTip2 = null;

        view7f090c09.setOnClickListener(null);
        view7f090c09 = null;
        view7f090c0a.setOnClickListener(null);
        view7f090c0a = null;
    }
}
