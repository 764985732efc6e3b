/*
 * Holds the audio format of one stream: encoder type, sample rate, channel and depth. A bean is
 * filled either field by field through the setters after the no-argument constructor, or in one
 * step by the four-argument constructor. That constructor takes the encoder type as a raw int and
 * maps it to AudioEncTypeEnum. toString prints all four fields.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;

/**
 * Audio encoding of a stream.
 */
public class AudioParamBean {

    /**
     * Stored as an enum even when the bean is built from an int; the conversion happens once, in
     * the four-argument constructor.
     */
    private AudioEncTypeEnum encType;
    private int sampleRate;
    private int channel;
    private int depth;

    public AudioEncTypeEnum getEncType() {
        return encType;
    }

    public void setEncType(AudioEncTypeEnum encType) {
        this.encType = encType;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Leaves encType null and the three numbers at 0 until the setters run.
     */
    public AudioParamBean() {
    }

    /**
     * Takes the encoder type as its numeric code and converts it with AudioEncTypeEnum.valueOfInt;
     * the other three ints are stored unchanged, with no range check.
     */
    public AudioParamBean(int encType, int sampleRate, int channel, int depth) {
        this.encType = AudioEncTypeEnum.valueOfInt(encType);
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.depth = depth;
    }

    @Override
    public String toString() {
        return "AudioParamBean{encType=" + encType + ", sampleRate=" + sampleRate + ", channel=" + channel + ", depth=" + depth + "}";
    }

}
