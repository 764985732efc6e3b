/*
 * ButterKnife binding for TestActivity: the constructors look up ll_content in the given view, or
 * the window's decor view by default, and store it in linearLayout, which unbind clears.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(TestActivity target, View source) {
        this.target = target;

        // The required lookup makes binding throw if the layout lacks ll_content.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'linearLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A second unbind throws, since target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
    }
}
