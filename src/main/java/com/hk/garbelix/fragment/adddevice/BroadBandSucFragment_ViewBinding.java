/*
 * Binds BroadBandSucFragment's RecyclerView and makes taps on the re-search text call reSearch.
 * unbind clears the field and the listener, and throws if the binding was already cleared.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class BroadBandSucFragment_ViewBinding implements Unbinder {
  private BroadBandSucFragment target;

  private View viewTvReserach;

  public BroadBandSucFragment_ViewBinding(final BroadBandSucFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reserach, "method 'reSearch'");
    // Kept only so unbind can remove the listener, since the fragment holds no field for this
    // view.
    viewTvReserach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reSearch();
      }
    });
  }

  @Override
  public void unbind() {
    BroadBandSucFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    viewTvReserach.setOnClickListener(null);
    viewTvReserach = null;
  }
}
