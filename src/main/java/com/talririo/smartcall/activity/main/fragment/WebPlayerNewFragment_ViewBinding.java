/*
 * Binds WebPlayerNewFragment's player, control bar and video layout fields from an inflated view
 * and routes the back button to backToWeb. unbind clears those fields and the listener once, and
 * throws on a second call.
 */
package com.talririo.smartcall.activity.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.SmartPlayer;
import com.hk.hiseex.R;

public class WebPlayerNewFragment_ViewBinding implements Unbinder {
    private WebPlayerNewFragment target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View backClick;

    @UiThread
    public WebPlayerNewFragment_ViewBinding(final WebPlayerNewFragment target, View source) {
        this.target = target;

        View view;
        target.smartPlayer = Utils.findRequiredViewAsType(source, R.id.smart_player, "field 'smartPlayer'", SmartPlayer.class);
        target.reBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_ctrl_layout, "field 'reBottomBtn'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
        // Only the back button is wired to a method; the other three views are plain field
        // bindings, and a missing id throws.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'backToWeb'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Goes to backToWeb, with debouncing suppressing repeat taps until the main
                // thread's next pass.
                target.backToWeb();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WebPlayerNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartPlayer = null;
        target.reBottomBtn = null;
        target.videoLayout = null;

        backClick.setOnClickListener(null);
        backClick = null;
    }
}
