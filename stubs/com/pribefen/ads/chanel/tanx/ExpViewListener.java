// Stand-in for the YF aggregator's Tanx channel part (com.pribefen.ads.chanel.tanx), which no registry serves: the
// base of per-view listeners, holding their adapter weakly.
package com.pribefen.ads.chanel.tanx;

import java.lang.ref.WeakReference;

public abstract class ExpViewListener<T> {
    private final WeakReference<T> adapter;

    public ExpViewListener(T adapter) {
        this.adapter = new WeakReference<>(adapter);
    }

    public T getAdapter() {
        return adapter.get();
    }
}
