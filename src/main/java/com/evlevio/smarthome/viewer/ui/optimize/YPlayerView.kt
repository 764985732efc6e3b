/*
 * Hosts a full-size TextureView and passes every playback, talk, mute and recording call straight
 * to a YPStreamManager it owns. Its own logic joins two events that can arrive in either order:
 * the TextureView's surface becoming available and the stream manager reporting a ready hardware
 * decoder. Whichever comes second starts decoding onto a Surface built from the texture, while a
 * decoder that arrives first waits in pendingDecoder. Once the texture is destroyed, the next
 * ready decoder waits again until a new texture appears.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener

/**
 * Y 项目 播放器 View
 */
class YPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Texture View */
    private val textureView = TextureView(context)

    /** 播放器 */
    private val streamManager = YPStreamManager()

    /** 显示 Surface */
    private var textureSurface: SurfaceTexture? = null

    /** 等待 Surface 的解码器 */
    private var pendingDecoder: YHardDecoder? = null

    fun activateVoice(application: Application) {
        streamManager.activateVoice(application)
    }

    /**
     * Returns the current frame drawn in the TextureView, or null while its surface is not
     * available.
     */
    fun captureBitmap(): Bitmap? {
        return textureView.bitmap
    }

    fun initStream(
        deviceId: String,
        streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback?,
        firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback?,
        playCB: ZJMediaRenderView.PlayCallback?
    ) {
        // Uses a 15,000 ms timeout and a threadSpeed of 40.
        initStream(deviceId, 15 * 1000L, 40, streamCreateCB, firstFrameShowCB, playCB)
    }

    fun initStream(
        deviceId: String,
        timeoutMillSec: Long,
        threadSpeed: Int,
        streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback?,
        firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback?,
        playCB: ZJMediaRenderView.PlayCallback?
    ) {
        streamManager.initStream(deviceId, timeoutMillSec, threadSpeed, streamCreateCB, firstFrameShowCB, playCB)
    }

    fun release() {
        // Only the stream manager is released; a decoder still parked in pendingDecoder stays
        // referenced by this view.
        streamManager.release()
    }

    fun startCloudStream(
        startTime: String,
        timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        streamManager.startCloudStream(startTime, timeStampChangedCallback)
    }

    fun startLocalRecord(filePath: String?, onSuccess: IRecordMP4Listener?, onFail: Runnable?) {
        streamManager.startLocalRecord(filePath, onSuccess, onFail)
    }

    fun startMute() {
        streamManager.startMute()
    }

    fun startRealTimeStream(streamIndex: Int, talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback?) {
        streamManager.startRealTimeStream(streamIndex, talkVolumeCB)
    }

    fun startRecordStream(
        startTime: String,
        timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        streamManager.startRecordStream(startTime, timeStampChangedCallback)
    }

    fun startTalk() {
        streamManager.startTalk()
    }

    fun stopLocalRecord() {
        streamManager.stopLocalRecord()
    }

    fun stopMute() {
        streamManager.stopMute()
    }

    fun stopStream() {
        streamManager.stopStream()
    }

    fun stopTalk() {
        streamManager.stopTalk()
    }

    fun switchStream(streamIndex: Int) {
        streamManager.switchStream(streamIndex)
    }

    init {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // Stored here. If the decoder became ready before this ran, decoding starts now.
                textureSurface = surface
                // Cleared before starting so the same decoder cannot be started a second time by a
                // later callback.
                pendingDecoder?.let {
                    pendingDecoder = null
                    it.startDecode(Surface(surface))
                }
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Returning true lets TextureView release the SurfaceTexture itself.
                if (textureSurface === surface) {
                    textureSurface = null
                }
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }

        }
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        streamManager.hardDecoderBeReadyCallback = object : OnHardDecodeBeReadyCallback {
            override fun hardDecodeBeReady(hardDecoder: YHardDecoder) {
                // With no texture yet, the decoder is parked; otherwise any parked decoder is
                // dropped and this one starts on a new Surface wrapping the current texture.
                val texture = textureSurface
                if (texture == null) {
                    pendingDecoder = hardDecoder
                    return
                }
                pendingDecoder = null
                texture.let {
                    val surface = Surface(it)
                    hardDecoder.startDecode(surface)
                }
            }
        }
    }
}
