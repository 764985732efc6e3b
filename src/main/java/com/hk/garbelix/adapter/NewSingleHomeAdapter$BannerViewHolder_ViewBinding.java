/*
 * Looks up the xb_banner view in the item view through ButterKnife, which fails if it is missing
 * or not an XBanner, stores it in the holder's xBanner field, and clears that field on unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.stx.xhb.androidx.XBanner;

public class NewSingleHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private NewSingleHomeAdapter.BannerViewHolder target;

  public NewSingleHomeAdapter$BannerViewHolder_ViewBinding(NewSingleHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xb_banner, "field 'xBanner'", XBanner.class);
  }

  @Override
  public void unbind() {
    NewSingleHomeAdapter.BannerViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
  }
}
