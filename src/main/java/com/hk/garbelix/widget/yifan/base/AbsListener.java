package com.hk.garbelix.widget.yifan.base;

import java.lang.ref.WeakReference;

/**
 * Base of the ad listeners: holds its owner weakly, so a pending ad callback does not keep a
 * closed screen alive. get() is null once the owner is gone.
 */
public abstract class AbsListener<T> {
    private final WeakReference<T> ref;

    public AbsListener(T owner) {
        ref = new WeakReference<>(owner);
    }

    public T get() {
        return ref.get();
    }
}
