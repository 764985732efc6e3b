/*
 * Binds one NVR recorder id to the native layer and forwards every call with that id. Reads of
 * channel configuration, storage and sub-device info, and the ignore-prompt setting, return the
 * native result directly. Binding, searching, storage changes and unbinding each create a fresh
 * BaseTask, hand it a lambda that runs the NativeCommand call along with the caller's callback,
 * and return that task. The nullable deviceId is the only state and is passed through unchecked.
 */
package com.evlevio.smarthome.viewer.api.impl

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.business.impl.NativeDevice
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

class ZJViewerNVRDeviceImpl(private var deviceId: String?) : IZJViewerNVRDevice {

    override fun bindNVRChannels(
        channelList: List<NvrChannelPairBean>?, callback: INVRBindSubDevCallback?
    ): ITask {
        // Each call gets its own task, which is returned so the caller keeps a handle on it.
        val task = BaseTask()
        task.startRequest({
            NativeCommand.getInstance().bindNVRChannels(deviceId, channelList);
        }, callback)
        return task
    }

    override fun getNvrChannelConfig(): NvrChannelConfigBean {
        return NativeDevice.getInstance().getNvrChannelConfig(deviceId);
    }

    override fun getNvrStorage(): NvrStorageBean? {
        return NativeDevice.getInstance().getNvrStorage(deviceId)
    }

    override fun getSubDeviceInfos(): List<NvrSubDevInfoBean> {
        return NativeDevice.getInstance().getSubDeviceInfos(deviceId)
    }

    override fun searchNVRSubDevice(
        durationSec: Int, callback: INVRSearchSubDevCallback?
    ): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCommand.getInstance().searchNVRSubDevice(deviceId, durationSec)
        }, callback)
        return task
    }

    /**
     * Synchronous: the native integer status comes back with no task or callback.
     */
    override fun setNVRIngnorePrompt(enType: Int): Int {
        return NativeCommand.getInstance().setNVRIngnorePrompt(deviceId, enType)
    }

    override fun setPeerStorage(storage: NvrStorageBean?, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            NativeCommand.getInstance().setPeerStorage(deviceId, storage)
        }, callback)
        return task
    }

    override fun unbindNVRChannels(channelId: Int, callback: IResultCallback?): ITask {
        val task = BaseTask()
        task.startRequest({
            // Unbinding takes one combined id: device "cam1" with channel 3 gives "cam1_3", and a
            // null deviceId turns into "null_3".
            NativeCommand.getInstance().unbindNVRChannels("${deviceId}_$channelId")
        }, callback)
        return task
    }

}
