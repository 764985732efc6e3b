package com.talririo.smartcall.activity.video.addDevice;

import android.content.Context;

import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.bind.BinderContext;
import com.talririo.smartcall.bind.ConnectApState;
import com.talririo.smartcall.bind.IBindState;

import java.util.regex.Pattern;

/**
 * Runs the binding of one device for the add-device screen: it starts at joining the device's hotspot
 * (ConnectApState), and each step, when acted on, moves to the next; pattern matches the devices' hotspot names.
 */
public class BinderHandler {
    private final BinderContext binderContext;
    private final Pattern pattern;
    private final DevType devType;

    public BinderHandler(Context context, BindView view, Pattern pattern, DevType devType) {
        this.pattern = pattern;
        this.devType = devType;
        binderContext = new BinderContext(context, view);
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
