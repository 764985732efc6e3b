/*
 * Wraps an Android MediaCodec that decodes H.264 or H.265 frames straight onto a Surface. The
 * constructor only creates the codec; startDecode must configure and start it before decodeFrame
 * is called, and release shuts it down. Each decodeFrame call queues one frame, then drains every
 * output buffer the codec has ready, rendering each to the Surface, and reports through its return
 * value whether any picture came out.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.graphics.Bitmap
import android.media.Image
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import android.view.Surface
import com.evlevio.smarthome.viewer.api.ZJLog
import java.util.Arrays

/**
 * H264/H265 硬解码器
 */
class YHardDecoder(val isH265: Boolean, val videoWidth: Int, val videoHeight: Int) {

    private val TAG = "YPStream"

    private val mimeType: String
    private val videoDecoder: MediaCodec

    private val bufferInfo: MediaCodec.BufferInfo = MediaCodec.BufferInfo()
    /**
     * Input waits up to 5 s (5,000,000 µs) for a free buffer; output polls for only 1 ms, so
     * draining stops soon after the codec runs dry.
     */
    private val INPUT_DEFAULT_TIMEOUT_US = 5 * 1000000L
    private val OUTPUT_DEFAULT_TIMEOUT_US = 1000L

    init {
        mimeType = if (isH265) MediaFormat.MIMETYPE_VIDEO_HEVC else MediaFormat.MIMETYPE_VIDEO_AVC

        // Throws if the device has no decoder for the chosen MIME type, so construction itself can
        // fail.
        videoDecoder = MediaCodec.createDecoderByType(mimeType)

        val codecInfo = videoDecoder.codecInfo
        ZJLog.i(TAG, "codecInfo = ${codecInfo.name} SupportTypes = ${Arrays.toString(codecInfo.supportedTypes)}")
    }

    /**
     * 内存转换为 bitmap
     */
    private fun imageToBitmap(image: Image): Bitmap {
        val planes: Array<Image.Plane> = image.planes
        val buffer = planes[0].buffer
        val pixelStride = planes[0].pixelStride
        val rowStride = planes[0].rowStride
        // Rows may carry padding beyond the pixels; with width 640, pixelStride 4 and rowStride
        // 2816, padding is 256 bytes and the bitmap is 640 + 64 = 704 pixels wide, so the raw
        // buffer copies in row for row. Only plane 0 is read, as one 4-byte-per-pixel image.
        val rowPadding = rowStride - pixelStride * image.width
        val bitmap = Bitmap.createBitmap(
            image.width + rowPadding / pixelStride,
            image.height, Bitmap.Config.ARGB_8888
        )
        bitmap.copyPixelsFromBuffer(buffer)
        return bitmap
    }

    /**
     * 硬 解码
     */
    fun decodeFrame(h264Frame: ByteArray, length: Int): Int {
        // Returns 0 when at least one non-empty picture was rendered, -2 when no input buffer
        // frees up within the input timeout, and -1 otherwise, including on any exception such as
        // a call made before startDecode. A negative length queues an end-of-stream marker instead
        // of data.
        try {
            // 获取可用的 ByteBuffer 索引
            val dequeueInputBufferIndex = videoDecoder.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US)

            if (dequeueInputBufferIndex < 0) {
                Log.e(TAG, "dequeueInputBuffer error ")
                return -2
            }
            // 获取 硬解码 的 ByteBuffer
            val inputBuffer = videoDecoder.getInputBuffer(dequeueInputBufferIndex)
            if (inputBuffer == null) {
                Log.e(TAG, "decodeFramesToImage: inputBuffer is null")
                return -1
            }
            // 拷贝数据进硬解码器
            inputBuffer.clear()
            // A frame longer than the input buffer is dropped, and the call returns -1.
            if (length > inputBuffer.capacity()) {
                // The empty buffer is still queued so the dequeued index goes back to the codec
                // instead of staying held.
                videoDecoder.queueInputBuffer(dequeueInputBufferIndex, 0, 0, System.nanoTime() / 1000, 0)
                return -1
            }
            if (length >= 0) inputBuffer.put(h264Frame, 0, length)

            if (length < 0) {
                videoDecoder.queueInputBuffer(dequeueInputBufferIndex, 0, 0, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            } else {
                // Timestamps come from System.nanoTime() converted to microseconds, the unit
                // MediaCodec expects.
                videoDecoder.queueInputBuffer(dequeueInputBufferIndex, 0, length, System.nanoTime() / 1000, 0)
            }

            var hasFrame = false
            // Drains until the codec has nothing more within 1 ms or signals end of stream, so one
            // call may render several pictures or none.
            while (true) {
                // 获取可用的 ByteBuffer 索引
                val dequeueOutputBufferIndex = videoDecoder.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US)
                when (dequeueOutputBufferIndex) {
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        break
                    }
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        // It should happen before any output buffers are returned.
                        val outFormat: MediaFormat = videoDecoder.outputFormat
                    }
                    else -> {
                        // 其他负值为状态码，没有输出缓冲区
                        if (dequeueOutputBufferIndex < 0) continue

                        // Config buffers get a size of zero so they do not count as a decoded
                        // picture.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                            // SPS PPS.
                            bufferInfo.size = 0
                        }
                        if (bufferInfo.size > 0) hasFrame = true

                        // Passing true renders the buffer to the configured Surface as it is
                        // returned to the codec.
                        videoDecoder.releaseOutputBuffer(dequeueOutputBufferIndex, true)

                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            break
                        }
                    }
                }
            }
            return if (hasFrame) 0 else -1
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "decode frame error catch e = ${e.message}")
        }
        return -1
    }

    /**
     * 释放硬解码资源
     */
    fun release() {
        // Expects the codec to have been started by startDecode; flush and stop run in that order
        // before release frees it.
        videoDecoder.flush()
        videoDecoder.stop()
        videoDecoder.release()
    }

    fun startDecode(surface: Surface) {
        val videoFormat = MediaFormat.createVideoFormat(mimeType, videoWidth, videoHeight)
        // Configuring with a Surface sends output to that Surface rather than to readable buffers;
        // the format carries only the MIME type and the constructor's size.
        videoDecoder.configure(videoFormat, surface, null, 0)
        videoDecoder.start()
    }
}
