/*
 * Binds the transfer-result screen's icon, message and confirm button into
 * TranlateDeviceActivity's fields and routes taps on the button to sure. The button is kept
 * separately so unbind can detach its listener. unbind also clears all three fields and may be
 * called only once.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class TranlateDeviceActivity_ViewBinding implements Unbinder {
    private TranlateDeviceActivity target;

    private View sureView;

    /**
     * Uses the decor view as the lookup root, so setContentView must run first; onCreate in the
     * activity does that before touching the views.
     */
    public TranlateDeviceActivity_ViewBinding(TranlateDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TranlateDeviceActivity_ViewBinding(final TranlateDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivContent'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // tv_sure is found once, cast for the tvSure field and given the click listener. The
        // description string names both the field and the method for lookup errors.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'sure'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureView = view;
        // The debouncing listener keeps a quick double tap from calling sure twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind() {
        TranlateDeviceActivity target = this.target;
        // Throws on a second unbind because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContent = null;
        target.tvContent = null;
        target.tvSure = null;

        // Clearing the listener drops the captured target reference held by the anonymous
        // listener.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
