/*
 * Wires BigPresetManagerActivity's fields to views found under a root view, and routes clicks on
 * the select-all icon to selectAll and clicks on the delete bar to deleteAll. The constructor must
 * run after the activity's layout is set, and unbind reverses every assignment and listener.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class BigPresetManagerActivity_ViewBinding implements Unbinder {
  private BigPresetManagerActivity target;

  private View viewSelectAll;

  private View viewDelete;

  /**
   * Uses the window's decor view as root, so setContentView must already have been called.
   */
  public BigPresetManagerActivity_ViewBinding(BigPresetManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigPresetManagerActivity_ViewBinding(final BigPresetManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the id is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.rvSelect = Utils.findRequiredView(source, R.id.rl_select_all, "field 'rvSelect'");
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'selectAll'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    viewSelectAll = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so one burst of taps starts
    // selectAll or deleteAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'tvDelete' and method 'deleteAll'");
    target.tvDelete = Utils.castView(view, R.id.ll_delete, "field 'tvDelete'", LinearLayout.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAll();
      }
    });
  }

  @Override
  public void unbind() {
    BigPresetManagerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvSelect = null;
    target.ivSelectAll = null;
    target.tvDelete = null;

    // Clearing the listeners drops the views' references to the activity through these anonymous
    // classes.
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
