/*
 * Binds HomeDialog's views and click handlers by resource id. Construction fills the dialog's
 * tvTitle, tvContent, headView and bodyView fields and attaches debounced listeners that call
 * gotoUrl and gotoClear. unbind clears those fields and listeners and can run only once per
 * binding.
 */
package com.hk.garbelix.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public final class HomeDialog_ViewBinding implements Unbinder {
    private HomeDialog target;

    private View gotoUrlView;

    private View gotoClearView;

    public HomeDialog_ViewBinding(HomeDialog target) {
        // With no source given, views are looked up in the dialog window's decor view, so the
        // dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeDialog_ViewBinding(final HomeDialog target, View source) {
        this.target = target;

        View view;
        // Optional lookups leave the field null when the id is absent instead of throwing.
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.headView = Utils.findOptionalViewAsType(source, R.id.rl_head_bg, "field 'headView'", ImageView.class);
        target.bodyView = source.findViewById(R.id.ll_content_bg);
        // Required lookup: a missing view throws IllegalStateException naming the method it was
        // meant for.
        view = Utils.findRequiredView(source, R.id.tv_gun_konws, "method 'gotoUrl'");
        gotoUrlView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls gotoUrl once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "method 'gotoClear'");
        gotoClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoClear();
            }
        });
    }

    @Override
    public void unbind() {
        HomeDialog target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.headView = null;
        target.bodyView = null;

        // Removing the listeners means the views no longer hold references back to the dialog.
        gotoUrlView.setOnClickListener(null);
        gotoUrlView = null;
        gotoClearView.setOnClickListener(null);
        gotoClearView = null;
    }
}
