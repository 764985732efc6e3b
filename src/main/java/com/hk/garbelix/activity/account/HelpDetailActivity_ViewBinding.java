/*
 * Binds four text views of the help detail screen onto the activity's fields and releases them
 * again on unbind. Each lookup is optional, so an id missing from the inflated layout leaves that
 * field null instead of failing. Code that uses tvTitle, tvContent, tvTitleNew or tvContentNew
 * must allow for null.
 */
package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public final class HelpDetailActivity_ViewBinding implements Unbinder {
    private HelpDetailActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title_n, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitleNew = Utils.findOptionalViewAsType(source, R.id.tv_title_t, "field 'tvTitleNew'", TextView.class);
        target.tvContentNew = Utils.findOptionalViewAsType(source, R.id.tv_content_t, "field 'tvContentNew'", TextView.class);
    }

    @Override
    public void unbind() {
        HelpDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvTitleNew = null;
        target.tvContentNew = null;
    }
}
