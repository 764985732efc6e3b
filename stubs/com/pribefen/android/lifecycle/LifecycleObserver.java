// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the listeners of the app's
// lifecycle.
package com.pribefen.android.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserver {
    private static final LifecycleObserver INSTANCE = new LifecycleObserver();
    private final CopyOnWriteArrayList<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    private LifecycleObserver() {
    }

    public static LifecycleObserver getInstance() {
        return INSTANCE;
    }

    public void registerLifecycleListener(LifecycleListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unRegisterLifecycleListener(LifecycleListener listener) {
        listeners.remove(listener);
    }
}
