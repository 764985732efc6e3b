package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.SoundType

/**
 * 声音相关接口
 */
interface IZJViewerSound {
    /**
     *  获取云声音列表
     */
    fun getCloudSoundList(callback: IGetSoundListCallback):ITask?

    /**
     *  删除声音文件
     */
    fun delCloudSoundFile(soundList:List<RingFileBn>,callback: IResultCallback):ITask?

    /**
     *  上传声音
     */
    fun uploadSoundFile(soundfilePath:String,soundType: SoundType,callback:IUploadFileCallback):ITask?

    /**
     * 文字转语音
     */
    fun turnTextToVoice(voiceType:String?, voiceText: String?, callback: IGetSoundListCallback?):ITask?

    /**
     * 通知设备下载铃声
     */
    fun noticeDevDownloadSound(deviceId:String?,fileId:String?,callback:IResultCallback?):ITask?

    /**
     * 修改云声音文件名称
     */
    fun modifyCloudSoundInfo(fileId:String,newName:String,callback:IResultCallback):ITask?
}
