/*
 * Wires LanChooseFragment's RecyclerView field and its re-search click method to the layout, and
 * releases them on unbind. Missing views fail at bind time, and clicks go through a debouncing
 * listener that calls reSearch().
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class LanChooseFragment_ViewBinding implements Unbinder {
  private LanChooseFragment target;

  /**
   * The re-search view is stored so unbind can remove its click listener.
   */
  private View tvReserach;

  public LanChooseFragment_ViewBinding(LanChooseFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reserach, "method 'reSearch'");
    tvReserach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reSearch();
      }
    });
  }

  @Override
  public void unbind() {
    LanChooseFragment target = this.target;
    // Repeating unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;

    tvReserach.setOnClickListener(null);
    tvReserach = null;
  }
}
