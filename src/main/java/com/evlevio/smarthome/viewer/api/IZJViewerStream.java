package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * The streams of the devices: live, TF-card record, cloud and local-file playback, talk, and MP4
 * recording of a stream. The open calls return the stream id (negative on failure); its state
 * changes reach the BaseTask registered under that id.
 */
public interface IZJViewerStream {

    int openLiveStreamEx(String deviceId, int quality, int camId, int streamIndex);

    int openRecordStream(String deviceId, int camId, String startTime);

    int openCloudStream(String deviceId, int camId, String startTime);

    int openLocalFileStream(String filePath);

    int closeStream(int streamId);

    int pauseStream(int streamId);

    int resumeStream(int streamId);

    int seekStream(int streamId, String time);

    boolean seekLocalFileStream(int streamId, int timeMs);

    int setStreamPlayScale(int streamId, int scale, int base);

    void setVideoEncType(VideoEncTypeEnum encType);

    StreamDescBean getStreamDesc(int streamId, int camId);

    LocalFileParam getLocalFileParam(String filePath);

    int getVideoFrame(int camId, int streamId, byte[] data, int[] frameInfo);

    int getVideoDecodedFrame(int camId, int streamId, byte[] y, byte[] u, byte[] v, int[] size, int[] frameInfo);

    int getVideoDecodedFrameEx(int camId, int streamId, byte[] y, byte[] u, byte[] v, int[] size, int speed, int[] frameInfo);

    int getAudioFrame(int streamId, byte[] data, int[] frameInfo);

    int getAudioDecodedFrame(int streamId, short[] data);

    int startRecordMP4(int streamId, String filePath);

    int stopRecordMP4(int streamId);

    int startPushStream(String deviceId, int camId, int type);

    int stopPushAudioStream(int streamId);

    void setPushAudioParam(AudioParamBean param);

    int writePushAudioFrame(short[] data, int length, int channel);
}
