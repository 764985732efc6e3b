/*
 * Groups a stream's video parameters, audio parameters, fish-eye circle and a support3dpositon
 * value into one holder. Each part is a separate bean set by reference and is null until set.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * What a stream carries.
 */
public class StreamDescBean {

    private VideoParamBean videoParam;
    private AudioParamBean audioParam;
    private VideoCircleBean videoCircle;
    /**
     * An int rather than a boolean, 0 by default; its values are not interpreted here.
     */
    private int support3dpositon;

    public VideoParamBean getVideoParam() {
        return videoParam;
    }

    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }

    public AudioParamBean getAudioParam() {
        return audioParam;
    }

    public void setAudioParam(AudioParamBean audioParam) {
        this.audioParam = audioParam;
    }

    public VideoCircleBean getVideoCircle() {
        return videoCircle;
    }

    public void setVideoCircle(VideoCircleBean videoCircle) {
        this.videoCircle = videoCircle;
    }

    public int getSupport3dpositon() {
        return support3dpositon;
    }

    public void setSupport3dpositon(int support3dpositon) {
        this.support3dpositon = support3dpositon;
    }

}
