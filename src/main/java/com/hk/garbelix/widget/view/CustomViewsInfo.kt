/*
 * Wraps one string as a banner item whose image source is that string and whose title is null.
 */
package com.hk.garbelix.widget.view

import com.stx.xhb.androidx.entity.BaseBannerInfo

open class CustomViewsInfo(val info: String) : BaseBannerInfo {
    override fun getXBannerUrl(): Any {
        return info
    }

    override fun getXBannerTitle(): String? {
        return null
    }


}
