/*
 * Puts HelpDetailActivity's title and content views into its fields and sets them back to null on
 * unbind.
 */
package com.talririo.smartcall.activity.main.help;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

/** Butter Knife binding for HelpDetailActivity: its title and text views. */
public class HelpDetailActivity_ViewBinding implements Unbinder {
    private HelpDetailActivity target;

    @UiThread
    public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
        // With no source view given, the lookup searches the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
        this.target = target;
        // The lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpDetailActivity target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.tvContent = null;
    }
}
