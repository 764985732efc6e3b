package com.evlevio.smarthome.viewer.business.impl;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * MediaCodec decoder for the renderers: takes one encoded H264/H265 frame at a time and copies the
 * decoded picture into the renderer's Y, U and V planes (planar output) or its Y and UV planes
 * (semi-planar output, reported through OutputListener).
 */
public final class HardwareDecoder {

    /**
     * Decoding runs synchronously, in the caller's decode call.
     */
    public static boolean asyncMode = false;

    private static final String TAG = "HardwareDecoder";
    private static final long INPUT_TIMEOUT_US = 10000;

    public interface OutputListener {
        void onSemiPlanarOutput(boolean semiPlanar);
    }

    private final String mimeType;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private MediaCodec codec;
    private MediaFormat format;
    private OutputListener listener;
    private boolean started;
    private Boolean semiPlanar;

    public HardwareDecoder(boolean isH265) {
        mimeType = isH265 ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;
    }

    public void setListener(OutputListener listener) {
        this.listener = listener;
    }

    public void init(int width, int height) throws IOException {
        codec = MediaCodec.createDecoderByType(mimeType);
        format = MediaFormat.createVideoFormat(mimeType, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        start();
    }

    private void start() {
        codec.configure(format, null, null, 0);
        codec.start();
        started = true;
    }

    /**
     * Returns the size in bytes of the picture written into the planes, 0 when the decoder has no
     * picture yet, -1 when this frame failed and -2 when the decoder is unusable. size gets the
     * picture's width and height; planes too small for it are left untouched, so the caller can
     * reallocate them from size and read the next picture. A stopped decoder starts again.
     */
    public int decode(byte[] frame, int length, int timestamp, byte[] y, byte[] u, byte[] v, byte[] uv, int[] size) {
        if (codec == null) {
            return -2;
        }
        try {
            if (!started) {
                start();
            }
            boolean queued = false;
            int inIndex = codec.dequeueInputBuffer(INPUT_TIMEOUT_US);
            if (inIndex >= 0) {
                ByteBuffer input = codec.getInputBuffer(inIndex);
                input.clear();
                if (length <= input.remaining()) {
                    input.put(frame, 0, length);
                    codec.queueInputBuffer(inIndex, 0, length, timestamp * 1000L, 0);
                    queued = true;
                } else {
                    codec.queueInputBuffer(inIndex, 0, 0, timestamp * 1000L, 0);
                }
            }
            int written = 0;
            int outIndex;
            while ((outIndex = codec.dequeueOutputBuffer(bufferInfo, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (outIndex < 0) {
                    continue;
                }
                Image image = codec.getOutputImage(outIndex);
                if (image != null) {
                    written = copyImage(image, y, u, v, uv, size);
                    image.close();
                }
                codec.releaseOutputBuffer(outIndex, false);
            }
            return queued ? written : -1;
        } catch (IllegalStateException e) {
            ZJLog.e(TAG, "decode fail: " + e.getMessage());
            return -2;
        } catch (Exception e) {
            ZJLog.e(TAG, "decode frame fail: " + e.getMessage());
            return -1;
        }
    }

    private int copyImage(Image image, byte[] y, byte[] u, byte[] v, byte[] uv, int[] size) {
        int width = image.getCropRect().width();
        int height = image.getCropRect().height();
        Image.Plane[] planes = image.getPlanes();
        boolean semi = planes[1].getPixelStride() == 2;
        if (semiPlanar == null || semiPlanar != semi) {
            semiPlanar = semi;
            if (listener != null) {
                listener.onSemiPlanarOutput(semi);
            }
        }
        size[0] = width;
        size[1] = height;
        int lumaSize = width * height;
        int chromaSize = lumaSize / 4;
        if (y.length < lumaSize || (semi ? uv.length < chromaSize * 2 : u.length < chromaSize || v.length < chromaSize)) {
            return 0;
        }
        copyPlane(planes[0], width, height, y, 0, 1);
        if (semi) {
            copyPlane(planes[1], width / 2, height / 2, uv, 0, 2);
            copyPlane(planes[2], width / 2, height / 2, uv, 1, 2);
        } else {
            copyPlane(planes[1], width / 2, height / 2, u, 0, 1);
            copyPlane(planes[2], width / 2, height / 2, v, 0, 1);
        }
        return lumaSize + chromaSize * 2;
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] dst, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int index = offset;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                dst[index] = buffer.get(row * rowStride + col * pixelStride);
                index += step;
            }
        }
    }

    public void stop() {
        if (codec != null && started) {
            try {
                codec.stop();
            } catch (Exception e) {
                ZJLog.e(TAG, "stop fail: " + e.getMessage());
            }
            started = false;
        }
    }

    /**
     * Drops the frames queued in a running decoder.
     */
    public void flush() {
        if (codec != null && started) {
            codec.flush();
        }
    }

    public void release() {
        if (codec != null) {
            stop();
            codec.release();
            codec = null;
        }
    }
}
