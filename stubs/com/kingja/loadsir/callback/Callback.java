// Stand-in for LoadSir (com.kingja.loadsir), which no registry serves: only what the app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state view of a LoadService (loading, empty, error...): its layout comes from onCreateView
 * and each LoadService inflates its own copy the first time the state is shown.
 */
public abstract class Callback {

    /** The layout id of this state's view. */
    protected abstract int onCreateView();

    /** Called once the view is inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Inflates a new view of this state into parent (not attached). */
    public View createView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        onViewCreate(context, view);
        return view;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
