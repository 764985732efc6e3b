// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what the app calls.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of state views; register(view) wraps a view so that it can be swapped for one of them.
 */
public class LoadSir {

    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    /** The target is the view to wrap; the raw result fits both LoadService<Any> and <*> in Kotlin. */
    @SuppressWarnings("rawtypes")
    public LoadService register(Object target) {
        return register(target, null);
    }

    @SuppressWarnings("rawtypes")
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>((View) target, callbacks, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(new ArrayList<>(callbacks));
        }
    }
}
