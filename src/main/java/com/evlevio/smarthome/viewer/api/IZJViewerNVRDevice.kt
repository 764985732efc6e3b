package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * 将多个设备作为一个NVR设备添加处理
 */
interface IZJViewerNVRDevice {

    /**
     * 获取NVR录像计划配置
     */
    fun getNvrChannelConfig(): NvrChannelConfigBean

    /**
     * 设置NVR 忽略某些事件提示音
     * @return 设置是否成功
     */
    fun setNVRIngnorePrompt(enType: Int): Int

    /**
     *  NVR 搜索子设备
     */
    fun searchNVRSubDevice(durationSec: Int, callback: INVRSearchSubDevCallback?): ITask?

    /**
     *  通道绑定
     * （每次绑定调用一次，n个子设备绑定需要调用n次）
     */
    fun bindNVRChannels(channelList : List<NvrChannelPairBean>?, callback: INVRBindSubDevCallback?) : ITask?

    /**
     *  通道解绑
     */
    fun unbindNVRChannels(channelId : Int ,callback: IResultCallback?) : ITask?

    /**
     * 获取NVR所有子设备信息
     */
    fun getSubDeviceInfos(): List<NvrSubDevInfoBean>

    /**
     *  提交NVR 存储介质
     */
    fun setPeerStorage(storage : NvrStorageBean?, callback: IResultCallback?): ITask?

    /**
     *  获取NVR 存储介质
     */
    fun getNvrStorage(): NvrStorageBean?
}
