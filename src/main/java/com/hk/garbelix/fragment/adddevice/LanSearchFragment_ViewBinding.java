/*
 * Wires LanSearchFragment's loading and empty views and its re-search click method to the layout,
 * and releases them on unbind. Each view is required, so a missing ID fails at bind time. The
 * click goes through a debouncing listener that calls reSearch().
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class LanSearchFragment_ViewBinding implements Unbinder {
  private LanSearchFragment target;

  /**
   * The re-search view is stored so unbind can remove its click listener.
   */
  private View tvReserach;

  public LanSearchFragment_ViewBinding(LanSearchFragment target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llContent'", LinearLayout.class);
    // emptyView is looked up as a plain View without a type check, because the field is declared
    // as View.
    target.emptyView = Utils.findRequiredView(source, R.id.ll_loading_view_empty, "field 'emptyView'");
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
    LanSearchFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.emptyView = null;

    tvReserach.setOnClickListener(null);
    tvReserach = null;
  }
}
