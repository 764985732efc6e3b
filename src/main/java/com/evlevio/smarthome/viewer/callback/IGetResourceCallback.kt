package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.ResourceBean

/**
 * 获取配置资源回调
 */
interface IGetResourceCallback : IBaseCallback {
    /**
     * 获取配置资源成功回调
     */
    fun onSuccess(list: List<ResourceBean>)
}
