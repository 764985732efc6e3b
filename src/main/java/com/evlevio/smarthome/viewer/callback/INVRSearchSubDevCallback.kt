/*
 * Receives the list of NVR sub-devices found by a search that succeeds.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean

interface INVRSearchSubDevCallback : IBaseCallback {
    fun onSuccess(deviceList: List<NvrSubDevInfoBean>)
}
