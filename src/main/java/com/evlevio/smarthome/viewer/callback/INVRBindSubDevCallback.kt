/*
 * Receives the list of paired NVR channels, which may be null, after binding succeeds.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean

interface INVRBindSubDevCallback : IBaseCallback {
    fun onSuccess(findChannelList: List<NvrChannelPairBean>?)
}
