/*
 * Binds PresetManagerActivity's recyclerView field to the list_view view, searching the window's
 * decor view when no source view is given. unbind nulls the field again.
 */
package com.hk.garbelix.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class PresetManagerActivity_ViewBinding implements Unbinder {
    private PresetManagerActivity target;

    @UiThread
    public PresetManagerActivity_ViewBinding(PresetManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresetManagerActivity_ViewBinding(PresetManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if list_view is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PresetManagerActivity target = this.target;
        // target is cleared on the first unbind, so a second call always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
