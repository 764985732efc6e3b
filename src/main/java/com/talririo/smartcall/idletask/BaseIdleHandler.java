package com.talririo.smartcall.idletask;

import android.content.Context;
import android.os.MessageQueue;

import java.lang.ref.WeakReference;

/** Work the main thread does once it has nothing else to do; it holds its context weakly. */
public abstract class BaseIdleHandler implements MessageQueue.IdleHandler {
    protected final WeakReference<Context> contextRef;

    public BaseIdleHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
