/*
 * Looks up the home_express_container view in the item view through ButterKnife, which fails if it
 * is missing or not an AdHomeFooterView, stores it in adHomeFooterView, and nulls it again on
 * unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ad.AdHomeFooterView;

public class NewSingleHomeAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private NewSingleHomeAdapter.FooterViewHolder target;

  public NewSingleHomeAdapter$FooterViewHolder_ViewBinding(NewSingleHomeAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.adHomeFooterView = Utils.findRequiredViewAsType(source, R.id.home_express_container, "field 'adHomeFooterView'", AdHomeFooterView.class);
  }

  @Override
  public void unbind() {
    NewSingleHomeAdapter.FooterViewHolder target = this.target;
    // Unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adHomeFooterView = null;
  }
}
