/*
 * Binds the light-setting screen's views into the activity and hooks the image tap to gotoPlay.
 * Most lookups are optional, so those fields can be null when the layout lacks the id. Only iv_img
 * is required: it is fetched once, cast to CustomAngleImageView for the field and kept so unbind
 * can detach its listener.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.CustomAngleImageView;

public final class LightSettingActivity_ViewBinding implements Unbinder {
    private LightSettingActivity target;

    private View viewIvImg;

    public LightSettingActivity_ViewBinding(LightSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LightSettingActivity_ViewBinding(final LightSettingActivity target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType returns null rather than throwing when the id is absent, so
        // callers must allow for a null rvContent, tvTag or llContent.
        target.rvContent = Utils.findOptionalViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.tvTag = Utils.findOptionalViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        // A missing iv_img throws here, unlike the optional lookups around it.
        view = Utils.findRequiredView(source, R.id.iv_img, "method 'gotoPlay'");
        target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", CustomAngleImageView.class);
        viewIvImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoPlay();
            }
        });
        target.llContent = Utils.findOptionalViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
        // Plain findViewById also gives null when the id is absent from the layout.
        target.llProgeress = source.findViewById(R.id.load_progress);
        target.ivPlaceHolder = source.findViewById(R.id.iv_placeholder);
    }

    @Override
    public void unbind() {
        LightSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw above.
        this.target = null;

        target.rvContent = null;
        target.tvTag = null;
        target.ivImg = null;
        target.llContent = null;
        target.llProgeress = null;
        target.ivPlaceHolder = null;

        viewIvImg.setOnClickListener(null);
        viewIvImg = null;
    }
}
