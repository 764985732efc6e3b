/*
 * Opens, decodes and tears down one device's video stream for a viewer: realtime streams, and
 * record or cloud playback streams, are opened through the SDK. initStream must run first to store
 * the device id, timeout, frame rate and callbacks. A start method then opens a stream and
 * registers mediaStreamStateCallback; its CREATE report calls readyDecode, which builds a
 * YHardDecoder and starts a timer that pulls frames into the shared frameData/frameInfo buffers.
 * Decoding runs under the object lock, and timestamps and the first-frame event are posted to the
 * main thread. mStreamId above 0 means a stream is open; stopStream closes it and resets the id to
 * 0, and release also drops listeners, retry jobs and callbacks.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.app.Application
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.business.impl.AudioDevice
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.business.impl.NativeMedia
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.util.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 流管理类
 * 支持实时流、云端流的获取发送和展示
 */

class YPStreamManager {
    /**
     * Stream type codes stored in streamType; STREAM_TYPE_REALTIME is also passed as the stream
     * type argument of openLiveStreamEx.
     */
    companion object {
        const val STREAM_TYPE_REALTIME = 0
        const val STREAM_TYPE_RECORD = 1
        const val STREAM_TYPE_CLOUD = 2
    }

    /**
     * 直播流id
     */
    private var mStreamId = 0

    private val TAG = "YPStream"

    /**
     * 设备id
     */
    private var deviceId = ""


    /**
     * 更新流的定时器
     */
    private var decodeTimer: Job? = null

    /**
     * 第三方解码器-硬解
     */
    private var hardDecoder: YHardDecoder? = null

    /**
     * 打开流超时时间
     */
    private var timeoutMillSec = 15000L

    /**
     * Timeout job from startTimeOut; the first frame that decodes with result 0 cancels it, and so
     * does stopStream; otherwise it closes the stream after timeoutMillSec.
     */
    private var openStreamTimeOut: Job? = null

    /**
     * 线程执行频率
     */
    private var threadSpeed: Int = 40

    /**
     * 通道的解码类型
     */
    private var videoEncType: VideoEncTypeEnum = VideoEncTypeEnum.UNKNOWN

    /**
     * 设备初始化状态
     */
    private var initStatus = DeviceStatusEnum.OFFLINE.intValue()

    /**
     * Listener supplied to startLocalRecord; sdkRecordMp4Listener forwards to whichever listener
     * is set when a result arrives, so replacing it needs no re-registration.
     */
    private var recordMP4Listener: IRecordMP4Listener? = null

    /**
     * 直播流任务
     */
    private var liveStreamTask: BaseTask? = null

    /**
     * One fixed instance, registered in init and removed in release, so removeRecordMP4Listener is
     * given the same object that was added.
     */
    private val sdkRecordMp4Listener = IRecordMP4Listener { result, response ->
        recordMP4Listener?.onRecordResult(result, response)
    }

    /**
     * 流任务状态回调
     */
    private var mediaStreamStateCallback: IMediaStreamStateCallback =
        object : IMediaStreamStateCallback {
            // Single-argument error reports are ignored; stream errors arrive through the
            // three-argument onError below.
            override fun onError(errorCode: Int) {

            }

            override fun onSuccess(streamId: Int, vodType: VODTypeEnum, code: Int) {
                ZJLog.i(
                    TAG,
                    "onMediaStreamState onSuccess code:$code vodType = $vodType streamId = $streamId currStreamId = $currStreamId"
                )
                // A stream id equal to AudioDevice's receive stream id marks a talk report, which
                // never changes currStreamId and never restarts the stream.
                val isTalk = streamId == AudioDevice.getInstance().getRevStreamId()
                val encType = getVideoEncType()
                // Tracks whether playCB already got this report, so each success report reaches it
                // exactly once: from the new-stream branch, or from one of the two calls at the
                // end.
                var reported = false
                // The first report for a new stream id switches currStreamId; a CREATE report then
                // starts decoding, and any other type is forwarded to playCB immediately.
                if ((currStreamId != streamId) && !isTalk) {
                    currStreamId = streamId
                    if (vodType == VODTypeEnum.CREATE) {
                        streamCreateCB?.onStreamChannelCreated()
                        readyDecode()
                    } else {
                        playCB?.onPlayState(vodType, code)
                        reported = true
                    }
                }
                // A TEARDOWN on the current realtime stream reopens it with the last stream index
                // and talk callback, closing the old native stream first if it is still open.
                if (vodType == VODTypeEnum.TEARDOWN && streamType == STREAM_TYPE_REALTIME && currStreamId == streamId && !isTalk) {
                    if (mStreamId > 0) {
                        stopStream()
                    }
                    startRealTimeStream(streamIndex, talkVolumeCB)
                }
                //设备讲话时候的错误回调.
                if (isTalk && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == code || ErrorEnum.ERR_FULL.intValue() == code)) {
                    playCB?.onPlayState(vodType, code)
                } else if (!reported) {
                    playCB?.onPlayState(vodType, code)
                }
            }

            override fun onError(streamId: Int, vodType: VODTypeEnum, code: Int) {
                ZJLog.i(
                    TAG,
                    "onMediaStreamState onError errorCode:$code vodType = $vodType streamId = $streamId"
                )
                // In the error path only talk-stream errors with the speak-limit or full codes
                // reach playCB; every other stream error is only logged.
                val isTalk = streamId == AudioDevice.getInstance().getRevStreamId()
                //设备讲话时候的错误回调.
                if (isTalk) {
                    if (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == code || ErrorEnum.ERR_FULL.intValue() == code) {
                        playCB?.onPlayState(vodType, code)
                    }
                }
            }
        }

    var streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback? = null

    //首帧回调
    var firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback? = null

    //播放状态回调
    var playCB: ZJMediaRenderView.PlayCallback? = null

    //视频流的解码器准备好后回调
    var hardDecoderBeReadyCallback: OnHardDecodeBeReadyCallback? = null

    /**
     * 直播流当前流类型 0实时流 1录像流 2云录流
     */
    private var streamType: Int = STREAM_TYPE_REALTIME

    /**
     * 双码流查询当前流id的状态回调
     */
    private var currStreamId: Int = 0
    /**
     * Reopens only when the last status recorded (at startRealTimeStream or by a report here) was
     * OFFLINE and the device now reports ONLINE or CANUSE. Only realtime streams are restarted.
     */
    private var deviceStatusListener = IDeviceStatusListener { psttype, did, stat ->
        if (!TextUtils.isEmpty(did) && did == deviceId) {
            if (initStatus == DeviceStatusEnum.OFFLINE.intValue()) {
                if (stat == DeviceStatusEnum.ONLINE || stat == DeviceStatusEnum.CANUSE) {
                    // An open stream is closed before the restart, so openStream sees mStreamId 0
                    // and opens a fresh live stream.
                    if (mStreamId > 0) {
                        stopStream()
                    }
                    if (streamType == STREAM_TYPE_REALTIME) {
                        startRealTimeStream(streamIndex, talkVolumeCB)
                    }
                }
            }
            // Stored for every report about this device, so a later ONLINE or CANUSE report
            // triggers a restart only if it follows an OFFLINE report.
            initStatus = stat.intValue()
        }
    }

    /**
     * Stream index of the last realtime start, reused by the automatic restarts on TEARDOWN and on
     * the device coming back online.
     */
    private var streamIndex: Int = 0
    var talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback? = null

    /**
     * Set by the record and cloud start methods; the decode loop posts each frame's pts to it as
     * an unsigned value.
     */
    internal var timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback? = null

    /**
     * Retry jobs launched by openStream; release cancels and clears them.
     */
    private val mJobs = ArrayList<Job>()

    /**
     * Registration happens on construction, so each instance needs release to unregister the
     * listener.
     */
    init {
        NativeInternal.getInstance().addRecordMP4Listener(sdkRecordMp4Listener)
    }

    /**
     * Output slots filled by getVideoFrame; decodeData reads index 0 as the pts, 1 as the byte
     * length and 3 as the key-frame flag.
     */
    private var frameInfo = IntArray(4)
    /**
     * Frame buffer reused for every read; it stays empty until createHardDecoder sizes it.
     */
    private var frameData = ByteArray(0)

    /**
     * 获取到当前视频编码方式
     *
     * @param channelId 通道号
     *
     * @return 视频编码方式
     */
    private fun checkEncType(streamId: Int, channelId: Int): Boolean {
        // Looks up the encoding only while it is UNKNOWN: first from the native stream description
        // for this channel, then from the device's first streamer entry; returns whether a known
        // type was found.
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            val info = StreamDescBean()
            NativeMedia.getInstance().getStreamDesc(channelId, streamId, info)
            info.videoParam.encodeType.let {
                videoEncType = it
            }
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                videoEncType = getVideoEncType()
            }
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN
    }

    private fun createHardDecoder(videoInfo: VideoParamBean) {
        // The buffer holds 1.5 bytes per pixel for at least 1920x1080: 1280x720 is raised to
        // 2073600 pixels, giving 3110400 bytes, while 2560x1440 keeps 3686400 pixels, giving
        // 5529600 bytes.
        var pixelCount = videoInfo.videoWidth * videoInfo.videoHeight
        if (pixelCount <= 1920 * 1080) {
            pixelCount = 1920 * 1080
        }
        frameData = ByteArray(pixelCount * 3 / 2)
        // The previous decoder is released before replacement, so only one decoder is alive at a
        // time.
        hardDecoder?.let {
            it.release()
            hardDecoder = null
        }
        hardDecoder = YHardDecoder(
            videoInfo.encodeType == VideoEncTypeEnum.H265, videoInfo.videoWidth,
            videoInfo.videoHeight
        )

        // The new decoder is handed to hardDecoderBeReadyCallback when one is set.
        hardDecoder?.let { decoder ->
            hardDecoderBeReadyCallback?.hardDecodeBeReady(decoder)
        }
    }

    private fun decodeData(): Int {
        // Runs on the IO timer thread: reads one frame of mStreamId into frameData and returns its
        // pts, or -1 when the read fails or yields no bytes.
        val iRet = ZJViewerSdk.getInstance().streamInstance
            .getVideoFrame(0, mStreamId, frameData, frameInfo)
        val pts = frameInfo[0]
        val length = frameInfo[1]
        val isKeyFrame = frameInfo[3]

        if (length > 0 && iRet == 0) {
            // Decoding holds the object lock, so stopStream cannot release the decoder in the
            // middle of a frame; a null result means no decoder exists yet.
            val decodeRet: Int? = synchronized(this) { hardDecoder?.decodeFrame(frameData, length) }
            decodeRet.toString()
            frameInfo.contentToString()
            // The first frame that decodes with result 0 fires firstFrameShowCB on the main thread
            // and cancels the open timeout; startDecode clears isFirstShow for the next stream.
            if (!isFirstShow && decodeRet != null) {
                if (decodeRet == 0) {
                    isFirstShow = true
                    CoroutineScope(Dispatchers.Main).launch {
                        firstFrameShowCB?.onFirstVideoFrameShow()
                    }
                    openStreamTimeOut?.cancel()
                }
            }
            return pts
        }
        return -1
    }

    private fun getVideoEncType(): VideoEncTypeEnum {
        // Reads the encoding from the device's first streamer entry; a null list, an empty list or
        // a null first entry yields UNKNOWN.
        val list =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.streamerList ?: return VideoEncTypeEnum.UNKNOWN
        if (list.size == 0) {
            return VideoEncTypeEnum.UNKNOWN
        }
        val info = list[0] ?: return VideoEncTypeEnum.UNKNOWN
        return info.videoParam.encodeType
    }

    /**
     * 打开流
     *
     * @param res 分辨率
     * @param isFirst 是否是第一次打开
     */
    internal fun openStream(res: Int, isFirst: Boolean) {
        // Opens a live stream only when none is open; a failed open leaves -1, which still
        // satisfies this test, so the delayed retry calls openLiveStreamEx again.
        if (mStreamId <= 0) {
            mStreamId = ZJViewerSdk.getInstance().streamInstance.openLiveStreamEx(
                deviceId,
                1,
                STREAM_TYPE_REALTIME,
                res
            )
        }

        val channelId: Int = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCameraID(true)
        // The encoding is checked only for a valid id; an id of -1 counts as unchecked.
        val isCheckEncType = if (mStreamId != -1) checkEncType(mStreamId, channelId) else false

        // On the first attempt with no known encoding, one retry is scheduled on the main thread
        // after one second; it passes isFirst=false, so it schedules nothing further.
        if (!isCheckEncType && isFirst) {
            if (mStreamId != -1 && videoEncType != VideoEncTypeEnum.UNKNOWN) {
                return
            }
            mJobs.add(CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                launch(Dispatchers.Main) {
                    val previousId = mStreamId
                    openStream(res, false)
                    // If the retry produced a different stream id, the state task and audio
                    // registration are rebuilt for that id.
                    if (mStreamId != previousId) {
                        setLiveStream()
                    }
                }
            })
        }
    }

    private var isFirstShow = false

    private fun readyDecode() {
        // Called on a CREATE report: passes the encoding to the SDK and reads the stream
        // description for the device's camera channel; the decoder, audio parameters and decode
        // timer are set up only when a description is returned.
        ZJViewerSdk.getInstance().streamInstance.setVideoEncType(videoEncType)
        val streamDesc =
            ZJViewerSdk.getInstance().streamInstance.getStreamDesc(mStreamId, ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCameraID(true))

        ZJLog.i(
            TAG,
            "readyDecode videoEncType:" + videoEncType + "  streamDesc = " + streamDesc + "  mStreamId = " + mStreamId
        )
        if (streamDesc != null) {
            val videoParam = streamDesc.videoParam
            createHardDecoder(videoParam)
            val audioParam = streamDesc.audioParam

            ZJLog.i(TAG, "readyDecode videoParam = " + streamDesc.videoParam)
            ZJLog.i(TAG, "readyDecode audioParam = $audioParam")

            AudioDevice.getInstance().setAudioParam(audioParam)
            startDecode()
        }
    }

    private fun setLiveStream() {
        // The previous task's stream id is removed from AudioDevice and its request cancelled
        // before a task for the current mStreamId is registered, so one live task at a time
        // receives state reports.
        liveStreamTask?.let {
            AudioDevice.getInstance().removeStreamId(it.taskId);
            it.cancelRequest()
        }
        liveStreamTask = BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback)
        NativeInternal.getInstance().addCallback(mStreamId, liveStreamTask)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    /**
     * An active timer is cancelled first, so two loops never read the same stream.
     */
    private fun startDecode() {
        decodeTimer?.let {
            if (it.isActive) {
                it.cancel()
                decodeTimer = null
            }
        }
        isFirstShow = false
        // Period in milliseconds by integer division: the default 40 fps gives 25 ms, and the cap
        // of 60 set in initStream gives 16 ms.
        val repeatTimeMill = 1000 / threadSpeed
        ZJLog.i(TAG, "startDecode thread repeatMill = $repeatTimeMill")
        decodeTimer = CoroutineScope(Dispatchers.IO).startTimer(repeatTimeMill.toLong()) {
            val timeStamp = decodeData()
            CoroutineScope(Dispatchers.Main).launch {
                // -1 marks a frame that was not read, so no timestamp is reported for it.
                if (timeStamp == -1) {
                    return@launch
                }
                timeStampChangedCallback?.onTimeStampChanged(getUnsignedInt(timeStamp))
            }
        }
    }

    private fun startTimeOut() {
        // A running timeout is left in place, so restarts within the window share the original
        // deadline; when it fires, the stream is closed and playCB gets CREATE with TIME_OUT on
        // the main thread.
        if (openStreamTimeOut?.isActive == true) {
            return
        }
        openStreamTimeOut?.cancel()
        openStreamTimeOut = CoroutineScope(Dispatchers.Main).launch {
            delay(timeoutMillSec)
            stopStream()
            playCB?.onPlayState(VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue())
        }
    }

    /**
     * 激活语音
     *
     * @param application Application
     */
    fun activateVoice(application: Application) {
        ZJLog.i(TAG, "activateVoice")
        // Audio is bound to the current mStreamId, which is 0 while no stream is open.
        AudioDevice.getInstance()
            .activateVoice(application, deviceId, mStreamId)
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCB)
    }

    /**
     * 初始化流
     *
     * @param timeoutMill          打开流超时时间
     * @param speed                流解码速度-fps
     * @param createCallback       创建流通道回调
     * @param showCallback         首帧显示回调
     * @param playbackStateChanged 播放状态回调
     */
    fun initStream(
        deviceId: String,
        timeoutMill: Long,
        speed: Int,
        createCallback: ZJMediaRenderView.StreamChannelCreatedCallback?,
        showCallback: ZJMediaRenderView.FirstVideoFrameShowCallback?,
        playbackStateChanged: ZJMediaRenderView.PlayCallback?
    ) {
        // The start methods read the device id, timeout, frame rate and callbacks stored here, so
        // this runs before them.
        this.deviceId = deviceId
        this.timeoutMillSec = timeoutMill
        this.threadSpeed = speed
        this.streamCreateCB = createCallback
        this.firstFrameShowCB = showCallback
        this.playCB = playbackStateChanged
        if (speed > 60) {
            threadSpeed = 60
        }
        // A JPEG device is rejected with IllegalArgumentException, after the fields above have
        // already been set.
        videoEncType = getVideoEncType()
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            throw IllegalArgumentException("此播放器现在不支持JPEG流")
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Closes the stream, unregisters the record and device-status listeners, destroys audio,
        // cancels pending retry jobs and clears the callbacks, so no further reports reach the
        // caller.
        ZJLog.i(TAG, "release")
        stopStream()
        NativeInternal.getInstance().removeRecordMP4Listener(sdkRecordMp4Listener)
        NativeInternal.getInstance().removeCallback(mStreamId)
        NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener)
        AudioDevice.getInstance().removeStreamId(mStreamId)
        AudioDevice.getInstance().releaseAudio()
        AudioDevice.getInstance().destroyAudio()
        // Each job is removed as it is cancelled, leaving mJobs empty.
        val iterator = mJobs.listIterator()
        while (iterator.hasNext()) {
            val job = iterator.next()
            job.cancel()
            iterator.remove()
        }
        streamCreateCB = null
        firstFrameShowCB = null
        playCB = null
        talkVolumeCB = null
        hardDecoderBeReadyCallback = null
        timeStampChangedCallback = null
        recordMP4Listener = null
    }

    /**
     * 开启云端流
     *
     * @param startTime   起始时间戳
     * @param changedTime 时间戳变化回调
     */
    fun startCloudStream(
        startTime: String,
        changedTime: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        ZJLog.i(TAG, "startCloudStream deviceId = $deviceId startTime = $startTime")
        // Any open stream is closed and the timeout armed before the open, so the timeout covers
        // the new stream; checkEncType uses channel 0, the same channel passed to openCloudStream.
        stopStream()
        startTimeOut()
        timeStampChangedCallback = changedTime

        streamType = STREAM_TYPE_CLOUD
        mStreamId = ZJViewerSdk.getInstance().streamInstance
            .openCloudStream(deviceId, 0, startTime)
        checkEncType(mStreamId, 0)
        // The task is registered directly rather than through setLiveStream, so liveStreamTask is
        // left untouched.
        val task = BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback)
        NativeInternal.getInstance().addCallback(mStreamId, task)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    /**
     * 开始本地录像
     *
     * @param recordMP4Path 本地录像地址
     * @param listener 录像结果回调
     * @param runnable 录像失败回调
     */
    fun startLocalRecord(recordMP4Path: String?, listener : IRecordMP4Listener?,runnable: Runnable?) {
        // Recording works only on realtime streams; for other types the failure runnable runs and
        // nothing is recorded.
        if (streamType != STREAM_TYPE_REALTIME) {
            runnable?.run()
            ZJLog.e(TAG, "startRecord fail streamType:$streamType")
            return
        }
        // Results arrive through sdkRecordMp4Listener, which forwards them to this listener.
        recordMP4Listener = listener
        ZJLog.i(TAG, "startRecord streamId:$mStreamId,filePath:$recordMP4Path")
        ZJViewerSdk.getInstance().streamInstance.startRecordMP4(mStreamId, recordMP4Path)
    }

    /**
     * 设备静音
     */
    fun startMute() {
        ZJLog.i(TAG, "startMute")
        AudioDevice.getInstance().pauseAudioPlay()
    }

    /**
     * 开启实时流
     *
     * @param streamIndex 流索引
     * @param callback 讲话音量回调
     */
    fun startRealTimeStream(streamIndex: Int, callback: ZJMediaRenderView.TalkVolumeCallback?) {
        // The timeout is armed first, so a device that never opens a stream ends with a TIME_OUT
        // report unless a decoded frame cancels it.
        startTimeOut()
        this.streamIndex = streamIndex
        talkVolumeCB = callback
        AudioDevice.getInstance().setTalkVolumeCallback(deviceId, callback)

        val deviceStatusMap = NativeInternal.getInstance().deviceStatusMap
        // Status comes from the SDK's status map: a present key with a null value counts as
        // ONLINE, while an empty id, a missing map or a missing key counts as OFFLINE.
        initStatus = if (!TextUtils.isEmpty(deviceId) && deviceStatusMap != null && deviceStatusMap.containsKey(deviceId)) {
            deviceStatusMap[deviceId] ?: DeviceStatusEnum.ONLINE.intValue()
        } else {
            DeviceStatusEnum.OFFLINE.intValue()
        }
        ZJLog.i(
            TAG,
            "startRealTimeStream deviceId = $deviceId streamIndex = $streamIndex initStatus = $initStatus"
        )
        streamType = STREAM_TYPE_REALTIME
        // The status listener is added even while the device is offline, so its coming online
        // reopens the stream.
        NativeInternal.getInstance().addDeviceStatusListener(deviceStatusListener)
        // Only ONLINE, CANUSE or SLEEP open the stream now; any other state waits for the status
        // listener.
        if (initStatus == DeviceStatusEnum.ONLINE.intValue() || initStatus == DeviceStatusEnum.CANUSE.intValue() || initStatus == DeviceStatusEnum.SLEEP.intValue()) {
            openStream(streamIndex, true)
            setLiveStream()
        }
    }

    /**
     * 开启录像流
     *
     * @param startTime   起始时间戳
     * @param changedTime 时间戳变化回调
     */
    fun startRecordStream(
        startTime: String,
        changedTime: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        ZJLog.i(TAG, "startRecordStream deviceId = $deviceId startTime = $startTime")
        // Same order as startCloudStream, but without checkEncType, so videoEncType keeps its
        // previous value.
        stopStream()
        startTimeOut()
        timeStampChangedCallback = changedTime

        streamType = STREAM_TYPE_RECORD
        mStreamId = ZJViewerSdk.getInstance().streamInstance
            .openRecordStream(deviceId, 0, startTime)

        val task = BaseTask(
            mStreamId,
            BaseTask.TASK_TYPE_STREAM,
            mediaStreamStateCallback
        )
        NativeInternal.getInstance().addCallback(mStreamId, task)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    /**
     * 开启对讲
     */
    fun startTalk() {
        ZJLog.i(TAG, "startTalk")
        // mediaStreamStateCallback also receives talk reports, which it tells apart by
        // AudioDevice's receive stream id.
        AudioDevice.getInstance().resumeAudioRecord(mediaStreamStateCallback)
    }

    /**
     * 停止录像
     */
    fun stopLocalRecord() {
        ZJLog.i(TAG, "stopRecord streamId:$mStreamId")
        ZJViewerSdk.getInstance().streamInstance.stopRecordMP4(mStreamId)
    }

    /**
     * 设备取消静音
     */
    fun stopMute() {
        ZJLog.i(TAG, "stopMute")
        AudioDevice.getInstance().resumeAudioPlay()
    }

    /**
     * 关闭流+清除资源
     */
    fun stopStream() {
        // Does nothing while no stream is open, including after a failed open that left -1.
        if (mStreamId > 0) {
            ZJLog.i(TAG, "stopStream")
            decodeTimer?.cancel()
            openStreamTimeOut?.cancel()
            // Released under the lock that decodeData holds, so a decodeFrame call in progress
            // finishes first.
            synchronized(this) {
                hardDecoder?.release()
                hardDecoder = null
            }
            NativeInternal.getInstance().removeCallback(mStreamId)
            // The device-status listener goes too, so automatic reopening on reconnect stops until
            // the next realtime start.
            NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener)
            AudioDevice.getInstance().removeStreamId(mStreamId)
            AudioDevice.getInstance().releaseAudio()
            ZJViewerSdk.getInstance().streamInstance.closeStream(mStreamId)
            // Resetting to 0 lets the next openStream call open a fresh live stream.
            mStreamId = 0
        }
    }

    /**
     * 停止讲话
     */
    fun stopTalk() {
        ZJLog.i(TAG, "stopTalk")
        AudioDevice.getInstance().pauseAudioRecord()
    }

    /**
     * 切换流清晰度
     *
     * @param res 分辨率
     */
    fun switchStream(res: Int) {
        ZJLog.i(TAG, "switchStream streamIndex:$res")
        // A resolution change closes the realtime stream and reopens it with the new index,
        // keeping the talk callback.
        if (streamType != STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "switchStream only support realtime streaming")
            return
        }
        stopStream()
        startRealTimeStream(res, talkVolumeCB)
    }

    /**
     * Reinterprets the 32-bit pts as unsigned: -1 becomes 4294967295 and Int.MIN_VALUE becomes
     * 2147483648.
     */
    internal fun getUnsignedInt(data: Int): Long {
        return (data.toLong() and 0xffffffffL)
    }
}
