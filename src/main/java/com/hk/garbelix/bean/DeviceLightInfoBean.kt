package com.hk.garbelix.bean

/**
 *　打印灯光 镜头光圈
 */
class DeviceLightInfoBean(
    var code: Int,
    var msg: String,
    var data: List<DeviceLightInfoDataBean>
)
