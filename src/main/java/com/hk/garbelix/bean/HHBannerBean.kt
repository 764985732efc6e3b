/*
 * Carries a msg string, an integer code and one HHBannerDataBean payload.
 */
package com.hk.garbelix.bean

data class HHBannerBean(
    var msg:String,
    var code:Int,
    var data: HHBannerDataBean
    )
