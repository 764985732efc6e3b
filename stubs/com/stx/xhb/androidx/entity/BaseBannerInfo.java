// Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves: only what the app calls.
package com.stx.xhb.androidx.entity;

/** One banner entry: what its image is loaded from, and an optional title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
