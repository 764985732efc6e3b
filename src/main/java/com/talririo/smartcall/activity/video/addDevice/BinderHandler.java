package com.talririo.smartcall.activity.video.addDevice;

import android.content.Context;

import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.bind.BinderContext;
import com.talririo.smartcall.bind.BindingState;
import com.talririo.smartcall.bind.ConnectApState;
import com.talririo.smartcall.bind.IBindState;
import com.talririo.smartcall.bind.SetWifiState;

import java.util.regex.Pattern;

/**
 * Runs the binding of one device for the add-device screen: its steps stand on a stack, the current one on top:
 * finding the device and joining its hotspot (ConnectApState), its Wi-Fi (SetWifiState), then its binding to the
 * account (BindingState); each step, done, takes itself off. pattern matches the devices' hotspot names.
 */
public class BinderHandler {
    private final BinderContext binderContext;
    private final Pattern pattern;
    private final DevType devType;

    public BinderHandler(Context context, BindView view, Pattern pattern, DevType devType) {
        this.pattern = pattern;
        this.devType = devType;
        binderContext = new BinderContext(context, view, devType);
        binderContext.pushState(new BindingState(binderContext));
        binderContext.pushState(new SetWifiState(binderContext));
        binderContext.pushState(new ConnectApState(binderContext));
    }

    public BinderContext getBinderContext() {
        return binderContext;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public DevType getDevType() {
        return devType;
    }

    /** Acts on a step (what it works on: the action's code or data). */
    public void onDoAction(IBindState state, Object action) {
        if (state != null && !binderContext.isStopped()) state.startAction(action);
    }

    public void stop() {
        binderContext.stop();
    }
}
