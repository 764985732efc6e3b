/*
 * Connects PlayBackActivity's annotated fields and click handlers to its layout. The constructor
 * finds each view by id under a root view, casts it to the field's type and stores it on the
 * activity, then installs debounced click listeners that call the activity's methods. Views that
 * carry listeners are kept in fields so unbind can detach them. unbind may run only once, and
 * afterwards the activity's bound view fields are null.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.CustomProgressView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.hiseex.R;

public class PlayBackActivity_ViewBinding implements Unbinder {
    private PlayBackActivity target;

    private View view7f090692;
    private View view7f0902b2;
    private View view7f0906cc;
    private View view7f09068b;
    private View view7f09034a;

    @UiThread
    public PlayBackActivity_ViewBinding(PlayBackActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description if the id is absent or the
        // view has the wrong type, so a field is never silently left null.
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", CustomProgressView.class);
        target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeView'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_hs, "field 'mProgressView'", SlowHorizontalScrollView.class);
        target.reHistoryView = Utils.findRequiredViewAsType(source, R.id.hs_layout, "field 'reHistoryView'", RelativeLayout.class);
        target.llStartCloud = Utils.findRequiredViewAsType(source, R.id.ll_start_cloud, "field 'llStartCloud'", LinearLayout.class);
        target.llCloudOutTime = Utils.findRequiredViewAsType(source, R.id.ll_cloud_outtime, "field 'llCloudOutTime'", LinearLayout.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvExpireTime'", TextView.class);
        target.fLContent = Utils.findRequiredViewAsType(source, R.id.fl_playfragment, "field 'fLContent'", FrameLayout.class);
        target.llNoSdcard = Utils.findRequiredViewAsType(source, R.id.ll_no_sdcard, "field 'llNoSdcard'", LinearLayout.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        // tv_date is both a field and a click target, so it is found once, cast into historyTime
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'historyTime' and method 'changeDate'");
        target.historyTime = Utils.castView(view, R.id.tv_date, "field 'historyTime'", TextView.class);
        view7f090692 = view;
        // DebouncingOnClickListener keeps a burst of rapid taps from running the handler
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDate();
            }
        });
        target.rlWebBottom = Utils.findRequiredViewAsType(source, R.id.rl_web_bottom, "field 'rlWebBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ico_back, "method 'back'");
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // tv_start_cloud and tv_cloud_outtime both call startCloud, each with its own listener and
        // stored reference.
        view = Utils.findRequiredView(source, R.id.tv_start_cloud, "method 'startCloud'");
        view7f0906cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startCloud();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cloud_outtime, "method 'startCloud'");
        view7f09068b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startCloud();
            }
        });
        // iv_launcher still gets its listener even though the activity hides this view in
        // onCreate.
        view = Utils.findRequiredView(source, R.id.iv_launcher, "method 'test'");
        view7f09034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.test();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayBackActivity target = this.target;
        // Because target is cleared below, a second unbind fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's own code must not touch these view fields until it binds
        // again.
        target.mProgressLayout = null;
        target.mTimeView = null;
        target.mProgressView = null;
        target.reHistoryView = null;
        target.llStartCloud = null;
        target.llCloudOutTime = null;
        target.tvExpireTime = null;
        target.fLContent = null;
        target.llNoSdcard = null;
        target.llCenter = null;
        target.historyTime = null;
        target.rlWebBottom = null;

        // The listeners capture target, so removing them stops these views from calling back into
        // the unbound activity.
        view7f090692.setOnClickListener(null);
        view7f090692 = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0906cc.setOnClickListener(null);
        view7f0906cc = null;
        view7f09068b.setOnClickListener(null);
        view7f09068b = null;
        view7f09034a.setOnClickListener(null);
        view7f09034a = null;
    }
}
