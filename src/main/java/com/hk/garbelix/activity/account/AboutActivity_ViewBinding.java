/*
 * Butter Knife binding for AboutActivity. The constructor finds four text and image views and
 * stores them in the activity's fields. It also wires four rows (user agreement, privacy policy,
 * clear cache, update) to the activity's methods through debouncing click listeners, and keeps
 * each row view so that unbind can detach it. unbind may run only once; afterwards the fields are
 * null.
 */
package com.hk.garbelix.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View view0;

    private View view1;

    private View view2;

    private View view3;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Without a given root, views are looked up from the activity window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvCurrentVersion'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_n, "field 'tvVersion'", TextView.class);
        target.redRemind = Utils.findRequiredViewAsType(source, R.id.new_version_remind, "field 'redRemind'", ImageView.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'startAgreement'");
        view0 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap calls startAgreement once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'startPrivacy'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPrivacy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'clearCache'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update, "method 'update'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // The saved target doubles as the bound flag, so a second unbind throws here instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCurrentVersion = null;
        target.tvVersion = null;
        target.redRemind = null;
        target.tvCacheSize = null;
        // Each listener is removed before its view reference is dropped, so the row no longer
        // holds a callback into the activity.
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
