// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what the app calls.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows either the registered view (success) or one state view in its place.
 */
public class LoadService<T> {

    private final LoadLayout loadLayout;
    private final View successView;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<?>, View> stateViews = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        this.successView = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        loadLayout = new LoadLayout(target.getContext());
        ViewGroup.LayoutParams params = target.getLayoutParams();
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // The frame takes the view's place in its parent.
            int index = parent.indexOfChild(target);
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(target, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    /**
     * Unlike LoadSir, which posts a state switch to the main thread when called from another
     * thread, showSuccess and showCallback here change visibility on whichever thread calls them.
     */
    public void showSuccess() {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == successView ? View.VISIBLE : View.GONE);
        }
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        View shown = stateView(callbackClass);
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Lets transport adjust the state's view now; a null transport changes nothing. */
    public LoadService<T> setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        View view = stateView(callbackClass);
        if (transport != null) {
            transport.order(view.getContext(), view);
        }
        return this;
    }

    private View stateView(Class<? extends Callback> callbackClass) {
        View view = stateViews.get(callbackClass);
        if (view != null) {
            return view;
        }
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                view = callback.createView(loadLayout.getContext(), loadLayout);
                // A tap on a state view asks for a reload.
                view.setOnClickListener(v -> {
                    if (onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                });
                view.setVisibility(View.GONE);
                loadLayout.addView(view);
                stateViews.put(callbackClass, view);
                return view;
            }
        }
        throw new IllegalArgumentException(callbackClass.getName() + " was not added to this LoadSir");
    }
}
