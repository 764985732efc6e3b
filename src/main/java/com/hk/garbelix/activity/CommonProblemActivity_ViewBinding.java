/*
 * Butter Knife binder that looks up the tab strip and the pager in CommonProblemActivity's layout
 * and stores them in the activity's fields. unbind clears both fields and may run only once per
 * binder.
 */
package com.hk.garbelix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public class CommonProblemActivity_ViewBinding implements Unbinder {
    private CommonProblemActivity target;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
        // Uses the window's decor view as root, so setContentView must already have run or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type, naming the field
        // in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_indicator, "field 'tabLayout'", TabLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'viewPager2'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProblemActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager2 = null;
    }
}
