/*
 * A ToggleButton that ignores clicks arriving too soon after the last accepted one, and can change
 * its checked state without telling its listener. The listener is kept in a field so the silent
 * path can detach it and put it back.
 */
package com.hk.garbelix.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

public class SwitchButton extends ToggleButton {
    private static final String TAG = "SwitchButton";
    private long interval;
    private long lastTime;
    private CompoundButton.OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
        init();
    }

    public SwitchButton(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    public SwitchButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init();
    }

    private void init() {
        // Starting from construction time means clicks in the first 800 ms after creation are also
        // ignored.
        this.lastTime = System.currentTimeMillis();
        this.interval = 800;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * When anim is true, the listener fires as usual. When false, it is detached for the change,
     * so no callback runs.
     */
    public void setChecked(boolean checked, boolean anim) {
        if (anim) {
            setChecked(checked);
            return;
        }
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(this.listener);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Stored so that setChecked(x, false) can restore it.
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public boolean performClick() {
        long timeNow = System.currentTimeMillis();
        Log.d(TAG, "performClick " + timeNow);
        // A click is dropped unless strictly more than interval ms have passed. With interval 800
        // and the last accepted click at t=1000, a click at 1800 is ignored and one at 1801
        // toggles. A dropped click does not update lastTime.
        if (timeNow - this.lastTime <= this.interval) {
            return false;
        }
        this.lastTime = timeNow;
        return super.performClick();
    }
}
