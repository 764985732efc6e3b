// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. The
// media module: files sent to or fetched from a camera through the in-process stand-in (NativeCloud).
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class NativeMedia {

    private static final NativeMedia INSTANCE = new NativeMedia();
    private final NativeCloud cloud = NativeCloud.get();

    public static NativeMedia getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    /** Writes the camera's log (its kept settings) into the folder as device.log. */
    public int collectLogFile(String deviceId, String path) {
        int id = cloud.newRequestId();
        NativeCloud.Device d = cloud.device(deviceId);
        if (d == null) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
            return id;
        }
        try (FileWriter writer = new FileWriter(new File(path, "device.log"))) {
            writer.write(deviceId + " " + d.info.getDeviceVersion() + "\n" + d.props + "\n");
            NativeInternal.getInstance().reply(id, "onSuccess");
        } catch (IOException e) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR.intValue());
        }
        return id;
    }

    public int pushSoundFile(String deviceId, String soundPath) {
        int id = cloud.newRequestId();
        if (cloud.device(deviceId) == null || soundPath == null || !new File(soundPath).isFile()) {
            NativeInternal.getInstance().replyError(id, ErrorEnum.ERR_NOT_EXIST.intValue());
        } else {
            NativeInternal.getInstance().reply(id, "onSuccess");
        }
        return id;
    }

    // The stream module. Until the media stand-in comes (live and playback frames), no stream opens.
    public int openLiveStream(String deviceId, int quality, int camId, int streamIndex) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int openRecordStream(String deviceId, int camId, String startTime) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int openCloudStream(String deviceId, int camId, String startTime) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int openLocalFileStream(String filePath) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int closeStream(int streamId) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int pauseStream(int streamId) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int resumeStream(int streamId) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int seekStream(int streamId, String time) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public boolean seekLocalFileStream(int streamId, int timeMs) { return false; }
    public int setStreamPlayScale(int streamId, int scale, int base) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public void setVideoEncType(int encType) { }
    public int getStreamDesc(int camId, int streamId, com.evlevio.smarthome.viewer.bean.config.StreamDescBean desc) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int getLocalFileParam(String filePath, com.evlevio.smarthome.viewer.bean.config.LocalFileParam param) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int getVideoFrame(int camId, int streamId, byte[] data, int[] frameInfo) { return 0; }
    public int getVideoDecodedFrame(int camId, int streamId, byte[] y, byte[] u, byte[] v, int[] size, int speed, int[] frameInfo) { return 0; }
    public int getAudioFrame(int streamId, byte[] data, int[] frameInfo) { return 0; }
    public int getAudioDecodedFrame(int streamId, short[] data) { return 0; }
    public int startRecordMP4(int streamId, String filePath) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int stopRecordMP4(int streamId) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int startPushStream(String deviceId, int camId, int type) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public int stopPushAudioStream(int streamId) { return ErrorEnum.ERR_SUPPORT.intValue(); }
    public void setPushAudioParam(com.evlevio.smarthome.viewer.bean.config.AudioParamBean param) { }
    public int writePushAudioFrame(short[] data, int length, int channel) { return 0; }
}
