package com.hk.garbelix.bean

import com.hk.garbelix.widget.view.CustomViewsInfo

/**
 * 对应轮播图的图片及跳转链接
 *
 */

data class HHBannerImgsBean(
    var img:String,
    var url:String,
    var type:Int
):CustomViewsInfo(img)
