/*
 * Exposes cloud sound operations for a device as asynchronous tasks: deleting, listing, renaming,
 * telling a device to download a file, turning text into voice, and uploading a sound file. Each
 * method builds a new BaseTask and passes startRequest a lambda plus the caller's callback. The
 * lambda calls the NativeUser or NativeCommand singleton. The method then returns the task right
 * away as the handle for that request.
 */
package com.evlevio.smarthome.viewer.api.sound

import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerSound
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.business.impl.NativeCommand
import com.evlevio.smarthome.viewer.business.impl.NativeUser
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.evlevio.smarthome.viewer.constant.SoundType

class ZJViewerSoundImpl(private var deviceId: String) : IZJViewerSound {
    override fun delCloudSoundFile(soundList: List<RingFileBn>, callback: IResultCallback): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getInstance().delCloudSoundFile(soundList)
        }, callback)
        return baseTask
    }

    override fun getCloudSoundList(callback: IGetSoundListCallback): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // The property read compiles to the getter call inside the lambda, so the list is
            // fetched when the task runs the lambda, not when this method is called.
            NativeCommand.getInstance().cloudSoundList
        }, callback)
        return baseTask
    }

    override fun modifyCloudSoundInfo(fileId: String, newName: String, callback: IResultCallback): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeUser.getInstance().modifyCloudSoundInfo(fileId, newName)
        }, callback)
        return baseTask
    }

    /**
     * The deviceId parameter shadows the constructor property, so the id passed here is the one
     * sent. Nullable ids and callback are handed through unchanged.
     */
    override fun noticeDevDownloadSound(deviceId: String?, fileId: String?, callback: IResultCallback?): ITask {
        ZJLog.d("ZJViewerSoundIml","noticeDevDownloadSound deviceId:$deviceId  fileId:$fileId")
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCommand.getInstance().noticeDevDownloadSound(deviceId,fileId)
        }, callback)
        return baseTask
    }

    /**
     * The converted voice comes back through the sound-list callback type, not a result callback.
     */
    override fun turnTextToVoice(voiceType: String?, voiceText: String?, callback: IGetSoundListCallback?): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            NativeCommand.getInstance().turnTextToVoice(voiceType,voiceText)
        }, callback)
        return baseTask
    }

    override fun uploadSoundFile(soundfileName: String, soundType: SoundType, callback: IUploadFileCallback): ITask {
        val baseTask = BaseTask()
        baseTask.startRequest({
            // The extra argument is a JSON object with the enum's int value as a quoted string,
            // for example {"SoundType":"2"} when intValue() returns 2.
            NativeUser.getInstance().uploadSoundFile(soundfileName, "{\"SoundType\":\"${soundType.intValue()}\"}")
        }, callback)
        return baseTask
    }
}
