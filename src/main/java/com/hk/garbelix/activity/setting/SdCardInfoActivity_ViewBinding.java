/*
 * Connects SdCardInfoActivity's annotated fields to views found under a root view and routes their
 * clicks. The constructor looks up every view by id as required and casts it to the field's type.
 * The format row and the tv_fromat_sdcard button both call formatSdCard, and the record row calls
 * setRecordType, each through a DebouncingOnClickListener. unbind clears the fields and listeners
 * and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.NewCircleProgressView;

public class SdCardInfoActivity_ViewBinding implements Unbinder {
    private SdCardInfoActivity target;

    /**
     * These keep the clickable views so unbind can still detach their listeners after the target's
     * fields are nulled.
     */
    private View view7f090761;
    private View view7f090a62;
    private View view7f090d04;

    public SdCardInfoActivity_ViewBinding(SdCardInfoActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView has put
        // the layout in place.
        this(target, target.getWindow().getDecorView());
    }

    public SdCardInfoActivity_ViewBinding(final SdCardInfoActivity target, View source) {
        this.target = target;

        target.viewEmpty = Utils.findRequiredView(source, R.id.empty_layout, "field 'viewEmpty'");
        target.hasContent = Utils.findRequiredView(source, R.id.re_content, "field 'hasContent'");
        target.cpvContent = Utils.findRequiredViewAsType(source, R.id.pcv_sdcard, "field 'cpvContent'", NewCircleProgressView.class);
        target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
        // The description string names the field and method, for use in the lookup's error
        // message.
        View view = Utils.findRequiredView(source, R.id.lLayout_format_sd, "field 'btnSwipeSD' and method 'formatSdCard'");
        target.btnSwipeSD = view;
        view7f090761 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.formatSdCard();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.init_sdcard_loading, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.record_type, "field 'autoRecordItem' and method 'setRecordType'");
        // castView checks that the found view is a ConfigItemLayout before it is assigned.
        target.autoRecordItem = Utils.castView(view, R.id.record_type, "field 'autoRecordItem'", ConfigItemLayout.class);
        view7f090a62 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRecordType();
            }
        });
        view = Utils.findRequiredView(source, com.hk.hiseex.R.id.tv_fromat_sdcard, "field 'tvFormatBtn' and method 'formatSdCard'");
        target.tvFormatBtn = Utils.castView(view, com.hk.hiseex.R.id.tv_fromat_sdcard, "field 'tvFormatBtn'", TextView.class);
        view7f090d04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.formatSdCard();
            }
        });
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.emtpy_tv, "field 'tvEmptyContent'", TextView.class);
    }

    @Override
    public void unbind() {
        SdCardInfoActivity target = this.target;
        // A second unbind throws, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewEmpty = null;
        target.hasContent = null;
        target.cpvContent = null;
        target.tvUsed = null;
        target.tvFree = null;
        target.btnSwipeSD = null;
        target.progressBar = null;
        target.autoRecordItem = null;
        target.tvFormatBtn = null;
        target.tvEmptyContent = null;

        view7f090761.setOnClickListener(null);
        view7f090761 = null;
        view7f090a62.setOnClickListener(null);
        view7f090a62 = null;
        view7f090d04.setOnClickListener(null);
        view7f090d04 = null;
    }
}
