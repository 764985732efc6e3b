/*
 * Looks up express_container in the item view through ButterKnife, which fails if it is missing or
 * not a NewAdBannerView, stores it in the holder's adBannerView, and nulls that field on unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ad.NewAdBannerView;

public class NewSingleHomeAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private NewSingleHomeAdapter.HeadViewHolder target;

  public NewSingleHomeAdapter$HeadViewHolder_ViewBinding(NewSingleHomeAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.adBannerView = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'adBannerView'", NewAdBannerView.class);
  }

  @Override
  public void unbind() {
    NewSingleHomeAdapter.HeadViewHolder target = this.target;
    // Unbind may run only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adBannerView = null;
  }
}
