/*
 * Looks up yifan_express_container through ButterKnife, which fails if the view is absent or not a
 * YifanHomeBanner, stores it in yifanBannerView, and nulls that field on unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.yifan.YifanHomeBanner;

public class NewSingleHomeAdapter$YifanHeadViewHolder_ViewBinding implements Unbinder {
  private NewSingleHomeAdapter.YifanHeadViewHolder target;

  public NewSingleHomeAdapter$YifanHeadViewHolder_ViewBinding(
      NewSingleHomeAdapter.YifanHeadViewHolder target, View source) {
    this.target = target;

    target.yifanBannerView = Utils.findRequiredViewAsType(source, R.id.yifan_express_container, "field 'yifanBannerView'", YifanHomeBanner.class);
  }

  @Override
  public void unbind() {
    NewSingleHomeAdapter.YifanHeadViewHolder target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yifanBannerView = null;
  }
}
