/*
 * Binds the RecyclerView with id list_view to PresetManagerActivity.recyclerView and clears it on
 * unbind(); a second unbind() throws.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class PresetManagerActivity_ViewBinding implements Unbinder {
  private PresetManagerActivity target;

  @UiThread
  public PresetManagerActivity_ViewBinding(PresetManagerActivity target) {
    // Looks up views under the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PresetManagerActivity_ViewBinding(PresetManagerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PresetManagerActivity target = this.target;
    // Clearing this.target right after the check makes any later call fail at that check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
