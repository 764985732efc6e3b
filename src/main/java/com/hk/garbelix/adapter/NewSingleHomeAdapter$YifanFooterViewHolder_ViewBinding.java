/*
 * Looks up the yifan_home_express_container view through ButterKnife, which fails if the view is
 * absent or not a YifanFooterView, stores it in yifanHomeFooterView, and releases the field again
 * on unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.yifan.YifanFooterView;

public class NewSingleHomeAdapter$YifanFooterViewHolder_ViewBinding implements Unbinder {
  private NewSingleHomeAdapter.YifanFooterViewHolder target;

  public NewSingleHomeAdapter$YifanFooterViewHolder_ViewBinding(
      NewSingleHomeAdapter.YifanFooterViewHolder target, View source) {
    this.target = target;

    target.yifanHomeFooterView = Utils.findRequiredViewAsType(source, R.id.yifan_home_express_container, "field 'yifanHomeFooterView'", YifanFooterView.class);
  }

  @Override
  public void unbind() {
    NewSingleHomeAdapter.YifanFooterViewHolder target = this.target;
    // Only the first unbind succeeds; later calls find target null and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yifanHomeFooterView = null;
  }
}
