/*
 * Pairs an integer location with a list of HHBannerImgsBean images.
 */
package com.hk.garbelix.bean

data class HHBannerDataBean(
    var location:Int,
    var image: List<HHBannerImgsBean>
    )
