/*
 * Implements the stream API by forwarding each call to the NativeMedia singleton and returning its
 * result as it is. Only a few calls add work. Opening a live stream, closing a stream and starting
 * MP4 recording are logged. getStreamDesc and getLocalFileParam create the bean the native side
 * fills. The decoded-frame call without a speed passes speed 1, and setVideoEncType passes the
 * enum's int value.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * The stream API over the native media module.
 */
public class ZJViewerStreamImpl implements IZJViewerStream {

    private static final String TAG = "ZJViewerStream";

    @Override
    public int openLiveStreamEx(String deviceId, int quality, int camId, int streamIndex) {
        // The id is not checked here, so a failed open is logged with its negative id just like a
        // success.
        int streamId = NativeMedia.getInstance().openLiveStream(deviceId, quality, camId, streamIndex);
        ZJLog.i(TAG, "openLiveStream deviceId:" + deviceId + ",streamIndex:" + streamIndex + ",streamId:" + streamId);
        return streamId;
    }

    @Override
    public int openRecordStream(String deviceId, int camId, String startTime) {
        return NativeMedia.getInstance().openRecordStream(deviceId, camId, startTime);
    }

    @Override
    public int openCloudStream(String deviceId, int camId, String startTime) {
        return NativeMedia.getInstance().openCloudStream(deviceId, camId, startTime);
    }

    @Override
    public int openLocalFileStream(String filePath) {
        return NativeMedia.getInstance().openLocalFileStream(filePath);
    }

    @Override
    public int closeStream(int streamId) {
        ZJLog.i(TAG, "closeStream streamId:" + streamId);
        // Logged before the native call, so the line appears whether or not the close succeeds.
        return NativeMedia.getInstance().closeStream(streamId);
    }

    @Override
    public int pauseStream(int streamId) {
        return NativeMedia.getInstance().pauseStream(streamId);
    }

    @Override
    public int resumeStream(int streamId) {
        return NativeMedia.getInstance().resumeStream(streamId);
    }

    @Override
    public int seekStream(int streamId, String time) {
        return NativeMedia.getInstance().seekStream(streamId, time);
    }

    @Override
    public boolean seekLocalFileStream(int streamId, int timeMs) {
        return NativeMedia.getInstance().seekLocalFileStream(streamId, timeMs);
    }

    @Override
    public int setStreamPlayScale(int streamId, int scale, int base) {
        return NativeMedia.getInstance().setStreamPlayScale(streamId, scale, base);
    }

    @Override
    public void setVideoEncType(VideoEncTypeEnum encType) {
        // encType must not be null, since intValue() is called on it.
        NativeMedia.getInstance().setVideoEncType(encType.intValue());
    }

    /**
     * Null when the stream is not open.
     */
    @Override
    public StreamDescBean getStreamDesc(int streamId, int camId) {
        StreamDescBean desc = new StreamDescBean();
        // The native call takes camId before streamId, the reverse of this method's order. A
        // return of 0 yields the filled bean, and any other return yields null.
        return NativeMedia.getInstance().getStreamDesc(camId, streamId, desc) == 0 ? desc : null;
    }

    @Override
    public LocalFileParam getLocalFileParam(String filePath) {
        LocalFileParam param = new LocalFileParam();
        // The native return value is ignored, so a failed read still returns a fresh
        // LocalFileParam with its default values.
        NativeMedia.getInstance().getLocalFileParam(filePath, param);
        return param;
    }

    @Override
    public int getVideoFrame(int camId, int streamId, byte[] data, int[] frameInfo) {
        // The native call writes into the caller's arrays; nothing is allocated or size-checked
        // here.
        return NativeMedia.getInstance().getVideoFrame(camId, streamId, data, frameInfo);
    }

    @Override
    public int getVideoDecodedFrame(int camId, int streamId, byte[] y, byte[] u, byte[] v, int[] size, int[] frameInfo) {
        // Same native call as getVideoDecodedFrameEx, with speed fixed at 1.
        return NativeMedia.getInstance().getVideoDecodedFrame(camId, streamId, y, u, v, size, 1, frameInfo);
    }

    @Override
    public int getVideoDecodedFrameEx(int camId, int streamId, byte[] y, byte[] u, byte[] v, int[] size, int speed, int[] frameInfo) {
        return NativeMedia.getInstance().getVideoDecodedFrame(camId, streamId, y, u, v, size, speed, frameInfo);
    }

    @Override
    public int getAudioFrame(int streamId, byte[] data, int[] frameInfo) {
        // Like the video calls, this fills the caller's data and frameInfo arrays in place.
        return NativeMedia.getInstance().getAudioFrame(streamId, data, frameInfo);
    }

    @Override
    public int getAudioDecodedFrame(int streamId, short[] data) {
        return NativeMedia.getInstance().getAudioDecodedFrame(streamId, data);
    }

    @Override
    public int startRecordMP4(int streamId, String filePath) {
        // Logs the stream and target path before recording starts, whatever the native result.
        ZJLog.i(TAG, "startRecordMP4 streamId:" + streamId + ",filePath:" + filePath);
        return NativeMedia.getInstance().startRecordMP4(streamId, filePath);
    }

    @Override
    public int stopRecordMP4(int streamId) {
        return NativeMedia.getInstance().stopRecordMP4(streamId);
    }

    @Override
    public int startPushStream(String deviceId, int camId, int type) {
        // type goes to the native side as a plain int, with no enum or check.
        return NativeMedia.getInstance().startPushStream(deviceId, camId, type);
    }

    @Override
    public int stopPushAudioStream(int streamId) {
        return NativeMedia.getInstance().stopPushAudioStream(streamId);
    }

    @Override
    public void setPushAudioParam(AudioParamBean param) {
        // The bean is handed over unchanged; writePushAudioFrame below sends the frames.
        NativeMedia.getInstance().setPushAudioParam(param);
    }

    @Override
    public int writePushAudioFrame(short[] data, int length, int channel) {
        // length and channel are forwarded as given, with no check against the size of data.
        return NativeMedia.getInstance().writePushAudioFrame(data, length, channel);
    }
}
