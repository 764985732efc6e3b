/*
 * Holds the duration, video encoder type, width and height of a local MP4 file, set field by
 * field. toString prints only the duration and encoder type, so width and height do not appear in
 * its output.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * A local MP4 file.
 */
public class LocalFileParam {

    private int duration;
    /**
     * Null until setEncType runs.
     */
    private VideoEncTypeEnum encType;
    private int width;
    private int height;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public VideoEncTypeEnum getEncType() {
        return encType;
    }

    public void setEncType(VideoEncTypeEnum encType) {
        this.encType = encType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "LocalFileParam{duration=" + duration + ", encType=" + encType + "}";
    }

}
